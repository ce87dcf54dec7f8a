/*
 * Retrofit declaration of the avatar server's four endpoints. Each is a suspend call returning
 * Response, so a non-2xx status comes back as data rather than an exception, and the caller reads
 * the body or the error body.
 */
package com.norrinor.aperoavatar.network

import com.norrinor.aperoavatar.model.AiAvatarGenerateRequest
import com.norrinor.aperoavatar.model.SessionAvatarResponse
import com.norrinor.aperoavatar.model.StyleAvatarResponse
import com.norrinor.aperoavatar.model.UploadAvatarResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/** The avatar server: its style catalogue; photos are uploaded into a session, which is then generated and followed. */
interface AvatarService {
    /**
     * All parts go in one multipart request; the repository names each part "files".
     */
    @Multipart
    @POST("api/v1/avatar/upload")
    suspend fun uploadAvatar(@Part files: List<MultipartBody.Part>): Response<UploadAvatarResponse>

    @POST("api/v1/avatar/generate")
    suspend fun generateAvatar(@Body request: AiAvatarGenerateRequest): Response<SessionAvatarResponse>

    @GET("api/v1/avatar/styles")
    suspend fun getStyles(): Response<StyleAvatarResponse>

    /**
     * sessionId replaces the {sessionId} segment of the path.
     */
    @GET("api/v1/avatar/session/{sessionId}")
    suspend fun getSession(@Path("sessionId") sessionId: String): Response<SessionAvatarResponse>
}
