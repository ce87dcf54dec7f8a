/*
 * Holds a filename and its reason, one item of an error's data list.
 */
package com.norrinor.aperoavatar.model

import androidx.annotation.Keep

@Keep
data class UploadAvatarErrorDataResponse(
    val filename: String,
    val reason: String
)
