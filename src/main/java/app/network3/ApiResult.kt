package app.network3

import java.io.IOException

/**
 * Generic sealed wrapper around Retrofit responses.
 *
 * Type-parameterized so success bodies and error payloads stay strongly typed
 * at every call site:
 *   - [T]  the success payload type.
 *   - [U]  the error payload type.
 */
sealed class ApiResult<out T, out U> {

    /** Successful HTTP response with a non-null body. */
    data class Success<out T : Any>(val body: T) : ApiResult<T, Nothing>()

    /** Non-2xx HTTP response. [code] is the HTTP status; [body] is the parsed error payload. */
    data class ApiError<out U : Any>(
        val body: U,
        val code: Int
    ) : ApiResult<Nothing, U>()

    /** Transport-level failure (timeout, no internet, DNS, refused connection). */
    data class NetworkError(val error: IOException) : ApiResult<Nothing, Nothing>()

    /** Anything else — unexpected exception, empty success body, missing or unparseable error body. */
    data class UnknownError(val error: Throwable?) : ApiResult<Nothing, Nothing>()
}
