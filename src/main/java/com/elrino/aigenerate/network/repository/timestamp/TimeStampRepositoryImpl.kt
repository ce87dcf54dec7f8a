/*
 * Fetches the server's timestamp on the IO dispatcher and returns it as a Result. The Result holds
 * the Long on success. It is a failure for a non-success HTTP status, for a missing timestamp, or
 * for any Exception thrown by the call. Such exceptions come back as failures instead of
 * propagating to callers like refreshTimeStamp.
 */
package com.elrino.aigenerate.network.repository.timestamp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.service.ImgGenStatusService

class TimeStampRepositoryImpl(
    private val timeStampService: ImgGenStatusService
) : TimeStampRepository {

    override suspend fun getTimeStampFromServer(): Result<Long> {
        return withContext(Dispatchers.IO) {
            try {
                val response = timeStampService.getTimeStamp()
                if (response.isSuccessful) {
                    val timeStamp = response.body()?.data?.timestamp
                    if (timeStamp != null) {
                        Result.success(timeStamp)
                    } else {
                        // A success status with no body, data or timestamp still counts as a
                        // failure, so refreshTimeStamp leaves serverTime unchanged.
                        Result.failure(NullPointerException("time_stamp_null"))
                    }
                } else {
                    Result.failure(Throwable(response.message()))
                }
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

}
