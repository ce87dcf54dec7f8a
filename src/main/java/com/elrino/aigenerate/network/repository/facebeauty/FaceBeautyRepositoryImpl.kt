package com.elrino.aigenerate.network.repository.facebeauty

import model.FaceBeautyParams
import com.elrino.aigenerate.network.repository.common.HandlerApiWithImageRepo
import service.FaceBeautyService
import result.ApiResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The constructor receives both the service and the shared HandlerApiWithImageRepo, which holds
 * the presigned-link flows.
 */
class FaceBeautyRepositoryImpl(
    private val faceBeautyServiceAi: FaceBeautyService,
    private val handlerApiWithImageRepo: HandlerApiWithImageRepo
) : FaceBeautyRepository {

    override suspend fun getFaceBeautyAi(params: FaceBeautyParams): ApiResult<File, Throwable> {
        return withContext(Dispatchers.IO) {
            throw NullPointerException()
        }
    }
}
