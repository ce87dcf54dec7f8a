/*
 * Defines the verification contract and a companion helper that gets a verifier from
 * VerifierProvider and checks a key against a package using a fixed key string.
 */
package app.signature

interface Verifier {

    fun verify(
        keyId: String,
        publicKeyStr: String,
        packageName: String
    ): Boolean

    companion object {
        fun verifyPackage(key: String, packageName: String): Boolean {
            return VerifierProvider
                .newVerifier()
                .verify(
                    keyId = key,

                    publicKeyStr = "YOUR_PKCS8_PRIVATE_KEY_BASE64",
                    packageName
                )
        }
    }
}
