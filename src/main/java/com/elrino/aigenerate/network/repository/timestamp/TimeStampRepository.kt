package com.elrino.aigenerate.network.repository.timestamp

import app.aigenerate.config.AiGenerateConfig

/**
 * The shown implementation reports failures inside the Result instead of throwing them.
 */
interface TimeStampRepository {
    suspend fun getTimeStampFromServer(): Result<Long>

    /** Puts AiGenerateConfig.serverTime on the server's clock; after a failure it stays as it was. */
    suspend fun refreshTimeStamp() {
        getTimeStampFromServer().onSuccess { AiGenerateConfig.setServerTime(it) }
    }
}
