package com.norrinor.aperoavatar.model

import androidx.annotation.Keep

/** A notification the avatar server sends when the generation ends: its title and text. */
@Keep
data class NotiMessageRequest(
    val title: String,
    val message: String
)
