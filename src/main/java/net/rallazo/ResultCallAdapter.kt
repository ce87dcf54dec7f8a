/*
 * Retrofit call adapter that wraps each Call<S> in a ResultCall yielding ApiResult<S, E>, with
 * error bodies converted to E; responseType tells Retrofit which type success bodies deserialize
 * into.
 */
package net.rallazo

import app.network3.ApiResult
import app.network3.ResultCall
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

class ResultCallAdapter<S : Any, E : Any>(
    private val responseType: Type,
    private val errorBodyConverter: Converter<ResponseBody, E>
) : CallAdapter<S, Call<ApiResult<S, E>>> {

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<S>): Call<ApiResult<S, E>> {
        return ResultCall(call, errorBodyConverter)
    }
}
