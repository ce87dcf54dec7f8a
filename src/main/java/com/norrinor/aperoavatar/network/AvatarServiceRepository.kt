/*
 * Wraps each avatar endpoint in call, which turns transport failures and refusals into
 * ApiResult.Error and a 2xx answer with a body into ApiResult.Success. The Retrofit service is
 * built lazily on first use with one Gson, which also parses error bodies. Upload returns a cold
 * Flow that emits one result on the IO dispatcher. The other calls are suspend functions run in
 * the caller's scope.
 */
package com.norrinor.aperoavatar.network

import com.google.gson.Gson
import com.norrinor.aperoavatar.model.AiAvatarGenerateRequest
import com.norrinor.aperoavatar.model.BaseAvatarErrorResponse
import com.norrinor.aperoavatar.model.SessionAvatarResponse
import com.norrinor.aperoavatar.model.StyleAvatarResponse
import com.norrinor.aperoavatar.model.UploadAvatarErrorResponse
import com.norrinor.aperoavatar.model.UploadAvatarResponse
import com.norrinor.aperoavatar.network.exception.CommonAvatarException
import com.norrinor.aperoavatar.network.exception.NoInternetConnection
import com.norrinor.aperoavatar.network.exception.UploadAvatarException
import java.io.File
import java.io.InterruptedIOException
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import result.ApiResult
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The avatar server's calls as the avatar screens make them. A lost connection comes back as
 * NoInternetConnection (a timeout stays an InterruptedIOException); a refused upload as
 * UploadAvatarException naming the photos, any other refusal as CommonAvatarException.
 */
class AvatarServiceRepository @Inject constructor() {
    private val gson = Gson()

    private val service: AvatarService by lazy {
        // Read and write timeouts are 60 seconds each; the connect timeout keeps OkHttp's default.
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(AvatarService::class.java)
    }

    fun uploadAvatar(files: List<File>): Flow<ApiResult<UploadAvatarResponse, Throwable>> = flow {
        val parts = files.map { file ->
            MultipartBody.Part.createFormData("files", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        }
        emit(call({ service.uploadAvatar(parts) }) { response, message ->
            UploadAvatarException(message, gson.fromJson(response, UploadAvatarErrorResponseTypeToken().type))
        })
    }.flowOn(Dispatchers.IO)

    suspend fun generate(request: AiAvatarGenerateRequest): ApiResult<SessionAvatarResponse, Throwable> =
        call({ service.generateAvatar(request) }, ::commonError)

    suspend fun generateAvatar(request: AiAvatarGenerateRequest): ApiResult<SessionAvatarResponse, Throwable> =
        generate(request)

    /** The avatar styles, grouped, each for one gender. */
    suspend fun getStyles(): ApiResult<StyleAvatarResponse, Throwable> = call({ service.getStyles() }, ::commonError)

    suspend fun trackAvatarSession(sessionId: String): ApiResult<SessionAvatarResponse, Throwable> =
        call({ service.getSession(sessionId) }, ::commonError)

    private fun commonError(body: String, message: String): Throwable =
        CommonAvatarException(message, gson.fromJson<BaseAvatarErrorResponse>(body, BaseAvatarErrorResponseTypeToken().type))

    private suspend fun <T> call(
        request: suspend () -> Response<T>,
        refusal: (body: String, message: String) -> Throwable
    ): ApiResult<T, Throwable> {
        // InterruptedIOException is caught first because it is itself an IOException. A socket
        // timeout is one, so it is returned unchanged rather than as NoInternetConnection.
        // Exceptions outside IOException, such as a success body Gson cannot parse, are not caught
        // and reach the caller.
        val response = try {
            request()
        } catch (e: InterruptedIOException) {
            return ApiResult.Error(e)
        } catch (e: IOException) {
            return ApiResult.Error(NoInternetConnection())
        }
        val body = response.body()
        // A 2xx with a null body is handled as a refusal below.
        if (response.isSuccessful && body != null) return ApiResult.Success(body)
        // For example, a 400 whose error body parses as BaseAvatarErrorResponse becomes
        // Error(CommonAvatarException(HTTP message, parsed), 400). If Gson throws a
        // RuntimeException on a malformed body, a plain Throwable with the HTTP message is used
        // instead.
        val error = try {
            refusal(response.errorBody()?.string().orEmpty(), response.message())
        } catch (e: RuntimeException) {
            Throwable(response.message())
        }
        return ApiResult.Error(error, response.code())
    }

    private companion object {
        /**
         * Retrofit needs the base URL to end in '/' so the relative endpoint paths resolve under
         * it.
         */
        const val BASE_URL = "https://avatar-api.example/"
    }
}
