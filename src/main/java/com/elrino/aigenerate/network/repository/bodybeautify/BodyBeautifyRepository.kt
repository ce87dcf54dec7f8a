/*
 * Contract for turning a local image, a seed and a type into a generated image file.
 */
package com.elrino.aigenerate.network.repository.bodybeautify

import java.io.File
import result.ApiResult

interface BodyBeautifyRepository {
    suspend fun genBodyBeautifyImageAi(imagePath: String, bodySeed: Int, type: String): ApiResult<File, Throwable>
}
