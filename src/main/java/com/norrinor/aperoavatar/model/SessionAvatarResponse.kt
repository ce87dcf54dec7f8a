package com.norrinor.aperoavatar.model

import androidx.annotation.Keep

/** The avatar server's answer about a session: its state, events and, once done, its images. */
@Keep
data class SessionAvatarResponse(
    val responseTime: Long,
    val isSuccess: Boolean,
    val message: String,
    val data: SessionDataResponse
)
