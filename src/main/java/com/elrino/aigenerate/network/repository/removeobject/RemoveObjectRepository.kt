/*
 * Declares a suspend call that takes an image file and a mask file and returns a File result.
 */
package com.elrino.aigenerate.network.repository.removeobject

import android.util.Size
import result.ApiResult
import java.io.File

interface RemoveObjectRepository {
    suspend fun removeObject(
        image: File,
        mask: File,
        resolution: Size? = null
    ): ApiResult<File, Throwable>
}
