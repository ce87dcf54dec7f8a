/*
 * Suspending call that turns ParamDefaults into a File, or a Throwable, inside ApiResult.
 */
package com.elrino.aigenerate.network.repository.alledor

import app.network2.ParamDefaults
import result.ApiResult
import java.io.File

interface AlleDorRepository {
    suspend fun genArtAi(request: ParamDefaults): ApiResult<File, Throwable>
}
