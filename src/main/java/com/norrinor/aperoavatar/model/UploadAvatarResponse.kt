/*
 * Wraps an upload result: response time, success flag, message, and both non-null data and error
 * bodies.
 */
package com.norrinor.aperoavatar.model

import androidx.annotation.Keep

@Keep
data class UploadAvatarResponse(
    val responseTime: Long,
    val isSuccess: Boolean,
    val message: String,
    val data: UploadAvatarDataResponse,
    val error: UploadAvatarErrorResponse
)
