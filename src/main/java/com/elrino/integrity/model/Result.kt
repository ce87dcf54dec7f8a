package com.elrino.integrity.model

/**
 * The integrity server's verdict: a status code (2xx when the token passed), an error code and
 * message when it did not, and the decoded Play Integrity payload.
 */
data class Result(
    val statusCode: Int,
    val errorCode: String,
    val message: String?,
    val data: Data?
) {
    data class Data(val tokenPayloadExternal: TokenPayloadExternal?)

    data class TokenPayloadExternal(
        val accountDetails: AccountDetails?,
        val appIntegrity: AppIntegrity?
    )

    data class AccountDetails(val appLicensingVerdict: String?)

    data class AppIntegrity(val appRecognitionVerdict: String?)
}
