/*
 * Carries a session id together with a list of strings for uploaded images, decoded by Gson.
 */
package com.norrinor.aperoavatar.model

import androidx.annotation.Keep

@Keep
data class UploadAvatarDataResponse(
    val sessionId: String,
    val uploadImages: List<String>
)
