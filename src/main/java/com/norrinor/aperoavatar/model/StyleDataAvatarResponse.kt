/*
 * Lists style group names and maps each string key to a list of style values.
 */
package com.norrinor.aperoavatar.model

import androidx.annotation.Keep

@Keep
data class StyleDataAvatarResponse(
    val groups: List<String>,
    val values: Map<String, List<ValueStyleDataAvatarResponse>>
)
