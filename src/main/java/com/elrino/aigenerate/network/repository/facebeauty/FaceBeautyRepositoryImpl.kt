/*
 * Implements FaceBeautyRepository with an injected BeautyExtraService and a
 * HandlerApiWithImageRepo, the helper that uploads photos through a presigned link before calling
 * a job. getFaceBeautyAi runs its body inside withContext on the IO dispatcher, so any exception
 * thrown there reaches the suspended caller.
 */
package com.elrino.aigenerate.network.repository.facebeauty

import com.elrino.aigenerate.network.model.FaceBeautyParams
import com.elrino.aigenerate.network.repository.common.HandlerApiWithImageRepo
import app.network.service.BeautyExtraService
import result.ApiResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FaceBeautyRepositoryImpl(
    private val faceBeautyServiceAi: BeautyExtraService,
    private val handlerApiWithImageRepo: HandlerApiWithImageRepo
) : FaceBeautyRepository {

    override suspend fun getFaceBeautyAi(params: FaceBeautyParams): ApiResult<File, Throwable> {
        return withContext(Dispatchers.IO) {
            throw NullPointerException()
        }
    }
}
