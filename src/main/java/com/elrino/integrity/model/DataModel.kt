package com.elrino.integrity.model

/** The body of the integrity server's verify call: the app's key, its package and the Play token. */
data class DataModel(
    val keyId: String,
    val bundleId: String,
    val token: String
)
