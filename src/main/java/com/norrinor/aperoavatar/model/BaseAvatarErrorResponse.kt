package com.norrinor.aperoavatar.model

import androidx.annotation.Keep

/** The error answer of the avatar server, in the frame its other answers share. */
@Keep
data class BaseAvatarErrorResponse(
    val responseTime: Long,
    val isSuccess: Boolean,
    val message: String
)
