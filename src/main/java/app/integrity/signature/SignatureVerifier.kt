/*
 * Contract for building SignatureData. On each call, the companion entry point creates a fresh
 * verifier from SignatureVerifierFactory and delegates to it.
 */
package app.integrity.signature

interface SignatureVerifier {
    companion object {
        fun createSignatureData(keyId: String, publicKeyStr: String, timeStamp: Long): SignatureData {
            val verifier = SignatureVerifierFactory.createVerifier()
            return verifier.createSignatureData(keyId, publicKeyStr, timeStamp)
        }
    }

    fun createSignatureData(keyId: String, publicKeyStr: String, timeStamp: Long): SignatureData
}
