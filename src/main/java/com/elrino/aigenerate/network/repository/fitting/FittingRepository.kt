package com.elrino.aigenerate.network.repository.fitting

import result.ApiResult
import java.io.File

/**
 * Person-on-clothing image generation; the result is a File on success, or a Throwable on failure.
 */
interface FittingRepository {
    /**
     * Fitting image
     * @param inputImagePath input image path
     * @param clotheImagePath clothe image path
     * @param category category of the clothe
     */
    suspend fun fittingImage(
        inputImagePath: String,
        clotheImagePath: String,
        category: String
    ): ApiResult<File, Throwable>
}
