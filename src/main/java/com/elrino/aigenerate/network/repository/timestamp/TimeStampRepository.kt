package com.elrino.aigenerate.network.repository.timestamp

/**
 * The shown implementation reports failures inside the Result instead of throwing them.
 */
interface TimeStampRepository {
    suspend fun getTimeStampFromServer(): Result<Long>
}
