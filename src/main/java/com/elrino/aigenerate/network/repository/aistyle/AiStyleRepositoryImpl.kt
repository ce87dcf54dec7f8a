/*
 * Fetches the AI styles and the clothes of a style from StyleService on the IO dispatcher.
 * toResult turns each Retrofit response into an ApiResult.
 */
package com.elrino.aigenerate.network.repository.aistyle

import app.network.service.StyleService
import app.network2.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.ApiResult
import retrofit2.Response

class AiStyleRepositoryImpl(private val styleService: StyleService) : AiStyleRepository {

    override suspend fun getAiStyles(): ApiResult<List<Any>, Throwable> =
        withContext(Dispatchers.IO) { toResult(styleService.getAiStyles()) }

    override suspend fun getStyleClothes(categoryId: String, artStyleId: String): ApiResult<List<Any>, Throwable> =
        withContext(Dispatchers.IO) { toResult(styleService.getStyleClothes(categoryId, artStyleId)) }

    private fun toResult(response: Response<ApiResponse<List<Any>>>): ApiResult<List<Any>, Throwable> {
        val data = response.body()?.data
        // A success code with a missing body or null data still counts as an error. For example,
        // HTTP 200 whose data is null gives Error carrying code 200 and the response message.
        return if (response.isSuccessful && data != null) {
            ApiResult.Success(data)
        } else {
            ApiResult.Error(Throwable(response.message()), response.code())
        }
    }
}
