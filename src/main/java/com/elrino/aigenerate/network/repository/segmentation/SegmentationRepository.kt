/*
 * Declares the suspend contract that uploads a file for segmentation and returns an ApiResult.
 */
package com.elrino.aigenerate.network.repository.segmentation

import com.elrino.aigenerate.network.model.ResponseSegment
import result.ApiResult
import java.io.File

interface SegmentationRepository {
    suspend fun getSegmentObject(file: File): ApiResult<ResponseSegment, Throwable>
}
