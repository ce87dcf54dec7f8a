/*
 * Contract for turning a local image path into an enhanced image file.
 */
package com.elrino.aigenerate.network.repository.enhance

import result.ApiResult
import java.io.File

interface EnhanceRepository {
    suspend fun genEnhanceImageAi(imagePath: String): ApiResult<File, Throwable>
}
