/*
 * Wraps the style data payload with a success flag, a message and a response time.
 */
package com.norrinor.aperoavatar.model

import androidx.annotation.Keep

@Keep
data class StyleAvatarResponse(
    val responseTime: Long,
    val isSuccess: Boolean,
    val message: String,
    val data: StyleDataAvatarResponse
)
