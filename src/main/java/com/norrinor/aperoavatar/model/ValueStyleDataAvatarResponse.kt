/*
 * Carries one style record, with its timestamps and gender held as plain strings.
 */
package com.norrinor.aperoavatar.model

import androidx.annotation.Keep

@Keep
data class ValueStyleDataAvatarResponse(
    val id: String,
    val priority: Int,
    val category: String,
    val thumbnail: String,
    val displayName: String,
    val alias: String,
    val gender: String,
    val createdAt: String,
    val updatedAt: String
)
