/*
 * Suspending lookups of styles and style clothes, each giving an untyped list or a Throwable.
 */
package com.elrino.aigenerate.network.repository.aistyle

import result.ApiResult

interface AiStyleRepository {
    suspend fun getAiStyles(): ApiResult<List<Any>, Throwable>
    suspend fun getStyleClothes(categoryId: String, artStyleId: String): ApiResult<List<Any>, Throwable>
}
