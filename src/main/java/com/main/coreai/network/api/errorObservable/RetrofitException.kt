package com.main.coreai.network.api.errorObservable

import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import errors.ErrorResponse

/**
 * Wraps a call failure with its kind. url, response and retrofit are null for NETWORK and
 * UNEXPECTED.
 */
class RetrofitException(
    message: String?,
    private val url: String?,
    private val response: Response<*>?,
    val kind: ErrorKind,
    exception: Throwable?,
    private val retrofit: Retrofit?
) : RuntimeException(message, exception) {

    enum class ErrorKind {
        /** An [IOException] occurred while communicating to the server.  */
        NETWORK,
        /** A non-200 HTTP status code was received from the server.  */
        HTTP,
        /** An HTTP 422, 400 or 302 status code was received from the server.  */
        HTTP_422_WITH_DATA,
        /** An HTTP 429 status code was received from the server.  */
        OVERLOAD_SERVER,
        /** An HTTP 503 status code was received from the server.  */
        STYLE_ERROR,
        /** An internal error occurred while attempting to execute a request.  */
        UNEXPECTED
    }

    /**
     * Set only by createHttp422Error and create. It stays null otherwise, or when conversion
     * fails.
     */
    private var errorBody: ErrorResponse? = null

    private fun parseErrorBody() {
        if (response?.errorBody() != null) {
            // A conversion failure is swallowed so building the exception never fails.
            try {
                errorBody = readErrorBody(ErrorResponse::class.java)
            } catch (ignored: Exception) {
            }
        }
    }

    /** Converts the error body of the response to [type], or returns null when there is none.  */
    @Throws(IOException::class)
    fun <T> readErrorBody(type: Class<T>): T? {
        errorBody?.let { if (type.isInstance(it)) return type.cast(it) }
        // Needs both an error body and the Retrofit converters, so instances from fromIOException
        // or fromThrowable always return null.
        if (response?.errorBody() != null && retrofit != null) {
            // The empty annotation array means the converter is chosen by type alone.
            val converter: Converter<ResponseBody, T> =
                retrofit.responseBodyConverter(type, arrayOfNulls<Annotation>(0))
            val body = response.errorBody()
            if (body != null) {
                return converter.convert(body)
            }
        }
        return null
    }

    /**
     * With an HttpException cause this reads e.g. "status_code: 429; message: Too Many Requests";
     * otherwise it is "message: " plus the cause's message.
     */
    val errorMessage: String
        get() = if (cause is HttpException) {
            "status_code: " + (cause as HttpException).code() + "; message: " + (cause as HttpException).message()
        } else "message: " + cause?.message

    companion object RetrofitExceptionFactory {
        fun createHttpError(
            url: String,
            response: Response<*>,
            retrofit: Retrofit
        ): RetrofitException {
            // The message is the code plus the reason phrase, e.g. "404 Not Found".
            val message = response.code().toString() + " " + response.message()
            return RetrofitException(
                message,
                url,
                response,
                ErrorKind.HTTP,
                null,
                retrofit
            )
        }

        fun createHttp422Error(
            url: String,
            response: Response<*>,
            retrofit: Retrofit
        ): RetrofitException {
            val message = response.code().toString() + " " + response.message()
            val retrofitException = RetrofitException(
                message,
                url,
                response,
                ErrorKind.HTTP_422_WITH_DATA,
                null,
                retrofit
            )
            // Parses the error body at creation, so the data is already at hand when the error is
            // handled.
            retrofitException.parseErrorBody()
            return retrofitException
        }

        fun create(
            url: String,
            response: Response<*>,
            retrofit: Retrofit,
            exception: Throwable?,
            kind: ErrorKind
        ): RetrofitException {
            // Same message shape as createHttpError, but the given exception is kept as the cause.
            val message = response.code().toString() + " " + response.message()
            val retrofitException = RetrofitException(
                message,
                url,
                response,
                kind,
                exception,
                retrofit
            )
            retrofitException.parseErrorBody()
            return retrofitException
        }

        /** Creates a [RetrofitException] with an [IOException] cause.  */
        fun fromIOException(exception: IOException): RetrofitException {
            return RetrofitException(
                exception.message,
                null,
                null,
                ErrorKind.NETWORK,
                exception,
                null
            )
        }

        /** Creates a [RetrofitException] with a [Throwable] cause.  */
        fun fromThrowable(exception: Throwable): RetrofitException {
            return RetrofitException(
                exception.message,
                null,
                null,
                ErrorKind.UNEXPECTED,
                exception,
                null
            )
        }
    }
}
