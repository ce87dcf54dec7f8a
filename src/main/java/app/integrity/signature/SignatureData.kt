/*
 * Bundles the encrypted signature with its key id, timestamp and integrity token.
 */
package app.integrity.signature

data class SignatureData(
    val signature: String,
    val keyId: String,
    val timeStamp: Long,
    val tokenIntegrity: String,
)
