package app.network2

import Oc.c_2

/**
 * data is nullable, so callers must handle a response without a Link.
 */
data class PresignedLink(
    @c_2("statusCode")
    val statusCode: Int,
    @c_2("message")
    val message: String,
    @c_2("data")
    val data: Link?,
    @c_2("timestamp")
    val timestamp: Long
)
