/*
 * Contract for the face beauty request: takes FaceBeautyParams and yields an ApiResult holding a
 * file or a Throwable.
 */
package com.elrino.aigenerate.network.repository.facebeauty

import com.elrino.aigenerate.network.model.FaceBeautyParams
import result.ApiResult
import java.io.File

interface FaceBeautyRepository {
    suspend fun getFaceBeautyAi(params: FaceBeautyParams): ApiResult<File, Throwable>
}
