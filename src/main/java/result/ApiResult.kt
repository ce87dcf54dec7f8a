package result

/**
 * Outcome of a repository call: the value on success, or the failure with the HTTP status when
 * there was one.
 */
sealed class ApiResult<out T, out E> {

    data class Success<out T>(val data: T) : ApiResult<T, Nothing>()

    data class Error<out E>(val exception: E, val code: Int? = null) : ApiResult<Nothing, E>() {
        val throwable: E
            get() = exception
    }
}
