package app.network2

import Oc.c_2

/**
 * A generic wrapper holding a single data payload of type T.
 */
data class ApiResponse<T>(
    @c_2("data")
    val data: T
)
