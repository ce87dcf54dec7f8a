/*
 * Contract for producing an expanded image file from a ConfigDefaults configuration.
 */
package com.elrino.aigenerate.network.repository.expand

import app.network2.ConfigDefaults
import result.ApiResult
import java.io.File

interface ExpandRepository {
    suspend fun genExpandAi(config: ConfigDefaults): ApiResult<File, Throwable>
}
