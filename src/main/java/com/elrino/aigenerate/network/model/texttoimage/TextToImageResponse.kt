/*
 * Gson fills the status, message and data of a text-to-image reply here; any may be null.
 */
package com.elrino.aigenerate.network.model.texttoimage

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class TextToImageResponse(
    @SerializedName("status") val statusCode: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: TextToImageData?
)
