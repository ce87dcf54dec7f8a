package com.elrino.integrity.model

import com.google.gson.Gson

/**
 * A Play Integrity token as the check stores it (JSON in the "integrity_app" preferences). The
 * server judges whether it has expired; here a token is valid when there is one.
 */
data class ElrinoToken(val token: String) {
    fun toJson(): String = Gson().toJson(this)

    fun isTokenValid(): Boolean = token.isNotBlank()

    companion object {
        /** Nothing stored, or text that is no token, gives an empty token. */
        fun fromJson(json: String?): ElrinoToken =
            runCatching { Gson().fromJson(json, ElrinoToken::class.java) }.getOrNull()
                ?.takeIf { it.token != null } ?: ElrinoToken("")
    }
}
