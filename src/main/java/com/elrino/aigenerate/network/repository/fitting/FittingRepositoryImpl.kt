/*
 * Runs fitting on the IO dispatcher by giving a shared image handler the two image paths, a token
 * callback and a processing callback. The processing callback checks that it got exactly two ids,
 * sends them with the category in a FittingRequest, and maps the HTTP response to a success or
 * error result.
 */
package com.elrino.aigenerate.network.repository.fitting

import com.elrino.aigenerate.network.repository.common.HandlerApiWithImageRepo
import com.elrino.aigenerate.network.model.FittingRequest
import app.network.service.FittingService
import result.ApiResult
import java.io.File
import app.util3.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FittingRepositoryImpl(
    private val fittingService: FittingService,
    private val handlerApiWithImageRepo: HandlerApiWithImageRepo
) : FittingRepository {
    override suspend fun fittingImage(
        inputImagePath: String,
        clotheImagePath: String,
        category: String
    ): ApiResult<File, Throwable> = withContext(Dispatchers.IO) {
        AppLogger.log("FittingRepository", "fittingImage inputImagePath: $inputImagePath, clotheImagePath: $clotheImagePath")
        // The person image comes first and the clothe image second; the request below reads
        // imagesId[0] and then imagesId[1] in that order.
        val images: List<String> = listOf(inputImagePath, clotheImagePath)
        handlerApiWithImageRepo.callApiWithImages(
            image = images,
            requestTokenFunc = { fittingService.requestFittingToken() },
            requestServiceProcessFn = { imagesId ->
                // One uploaded id is expected per input image
                if (imagesId.size != 2) return@callApiWithImages ApiResult.Error(
                    Throwable("Invalid response"), 9999
                )
                val response = fittingService.requestFitting(
                    FittingRequest(
                        imagesId[0],
                        imagesId[1],
                        category
                    )
                )
                if (response.isSuccessful) {
                    // A successful response with no body or no output gives a Success holding null
                    // instead of an Error.
                    ApiResult.Success(response.body()?.output()?.url)
                } else {
                    // Non-2xx responses carry the HTTP status message and code.
                    ApiResult.Error(
                        Throwable(response.message()), response.code()
                    )
                }
            },
            featureName = "fitting"
        )
    }

}
