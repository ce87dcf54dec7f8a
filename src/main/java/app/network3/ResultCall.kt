/*
 * Wraps a Retrofit Call<S> as a Call<ApiResult<S, E>>, so each reply reaches callers as a
 * successful Response holding an ApiResult. enqueue and execute map replies the same way: a 2xx
 * with a body becomes Success, and a converted error body becomes ApiError with the status code. A
 * 2xx without a body, or an error body that can't be converted, becomes UnknownError(null). Only
 * enqueue maps thrown failures, and the other members delegate to the wrapped call.
 */
package app.network3

import java.io.IOException
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

/**
 * Wraps a Retrofit call so [enqueue] and [execute] always return an [ApiResult].
 * Transport failures, HTTP errors, and parsed error bodies are all mapped here.
 */
class ResultCall<S : Any, E : Any>(
    private val call: Call<S>,
    private val errorConverter: Converter<ResponseBody, E>
) : Call<ApiResult<S, E>> {

    /**
     * Every path, onFailure included, calls callback.onResponse with Response.success, so this
     * wrapper never invokes the caller's onFailure and outcomes must be read from the ApiResult
     * subtype.
     */
    override fun enqueue(callback: Callback<ApiResult<S, E>>) {
        call.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                val body = response.body()
                val code = response.code()
                val errorBody = response.errorBody()

                if (response.isSuccessful) {
                    // isSuccessful covers any 2xx, and Retrofit gives a null body for 204 or 205,
                    // so such replies arrive as UnknownError(null) rather than Success.
                    if (body != null) {
                        callback.onResponse(
                            this@ResultCall,
                            Response.success(ApiResult.Success(body))
                        )
                    } else {
                        callback.onResponse(
                            this@ResultCall,
                            Response.success(ApiResult.UnknownError(null))
                        )
                    }
                } else {
                    // contentLength() is -1 when the length is unknown, so such error bodies are
                    // still converted; only a body reporting length 0 skips conversion.
                    val error = if (errorBody != null && errorBody.contentLength() != 0L) {
                        try {
                            // A converter exception, such as from a malformed payload, becomes
                            // null, so it ends as UnknownError instead of escaping the callback.
                            errorConverter.convert(errorBody)
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }

                    if (error != null) {
                        callback.onResponse(
                            this@ResultCall,
                            Response.success(ApiResult.ApiError(error, code))
                        )
                    } else {
                        // A null conversion result lands here as well, and the status code is not
                        // kept.
                        callback.onResponse(
                            this@ResultCall,
                            Response.success(ApiResult.UnknownError(null))
                        )
                    }
                }
            }

            // An IOException is treated as a transport failure and becomes NetworkError; any other
            // throwable is kept inside UnknownError.
            override fun onFailure(call: Call<S>, t: Throwable) {
                when (t) {
                    is IOException -> callback.onResponse(
                        this@ResultCall,
                        Response.success(ApiResult.NetworkError(t))
                    )
                    else -> callback.onResponse(
                        this@ResultCall,
                        Response.success(ApiResult.UnknownError(t))
                    )
                }
            }
        })
    }

    override fun isExecuted(): Boolean = call.isExecuted

    /**
     * Runs synchronously on the calling thread, and any exception from call.execute() is thrown to
     * the caller rather than wrapped as NetworkError.
     */
    override fun execute(): Response<ApiResult<S, E>> {
        val response = call.execute()
        val body = response.body()
        val code = response.code()
        val errorBody = response.errorBody()

        return if (response.isSuccessful) {
            if (body != null) {
                Response.success(ApiResult.Success(body))
            } else {
                Response.success(ApiResult.UnknownError(null))
            }
        } else {
            val error = if (errorBody != null && errorBody.contentLength() != 0L) {
                try {
                    errorConverter.convert(errorBody)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            if (error != null) {
                Response.success(ApiResult.ApiError(error, code))
            } else {
                Response.success(ApiResult.UnknownError(null))
            }
        }
    }

    override fun cancel() {
        call.cancel()
    }

    override fun isCanceled(): Boolean = call.isCanceled

    /**
     * A Retrofit call may run only once, so a retry needs a clone; this wraps a fresh clone of the
     * inner call with the same converter.
     */
    override fun clone(): Call<ApiResult<S, E>> {
        return ResultCall(call.clone(), errorConverter)
    }

    override fun request(): Request {
        return call.request()
    }

    override fun timeout(): Timeout {
        return call.timeout()
    }
}
