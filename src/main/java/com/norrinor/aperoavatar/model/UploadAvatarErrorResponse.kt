/*
 * Groups an error name and integer status with a list of per-file entries.
 */
package com.norrinor.aperoavatar.model

import androidx.annotation.Keep

@Keep
data class UploadAvatarErrorResponse(
    val name: String,
    val status: Int,
    val data: List<UploadAvatarErrorDataResponse>
)
