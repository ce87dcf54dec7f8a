package com.elrino.aigenerate.network.model.texttoimage

import Oc.c_2
import androidx.annotation.Keep
import response.TextToImageData

/**
 * Every field is nullable, so callers must handle a missing status, message or data.
 */
@Keep
class TextToImageResponse(
    @c_2("status") val statusCode: String?,
    @c_2("message") val message: String?,
    @c_2("data") val data: TextToImageData?
)
