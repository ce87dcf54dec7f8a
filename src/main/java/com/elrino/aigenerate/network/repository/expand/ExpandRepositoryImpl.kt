/*
 * Implements ExpandRepository with an injected OutpaintService. genExpandAi runs its body inside
 * withContext on the IO dispatcher, so any exception raised there reaches the suspended caller.
 */
package com.elrino.aigenerate.network.repository.expand

import app.network2.ConfigDefaults
import app.network.service.OutpaintService
import result.ApiResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExpandRepositoryImpl(private val expandService: OutpaintService) : ExpandRepository {


    override suspend fun genExpandAi(config: ConfigDefaults): ApiResult<File, Throwable> {
        return withContext(Dispatchers.IO) {
            throw NullPointerException()
        }
    }

}
