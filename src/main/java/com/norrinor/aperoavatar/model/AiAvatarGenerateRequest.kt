package com.norrinor.aperoavatar.model

import androidx.annotation.Keep

/**
 * Starts the generation of an uploaded session: how many images of each style, for which gender,
 * and whom to notify (a device token) with which messages once it succeeds or fails.
 */
@Keep
data class AiAvatarGenerateRequest(
    val sessionId: String,
    val numImagesEachStyle: Int,
    val gender: String,
    val styles: List<String>,
    val notifyTo: String,
    val bundleId: String,
    val successMessage: NotiMessageRequest,
    val errorMessage: NotiMessageRequest
)
