package app.integrity.signature

/**
 * Factory to create the SignatureVerifier implementation.
 * Currently returns RsaSignatureVerifier.
 */
object SignatureVerifierFactory {
    /**
     * Returns a new instance per call, so callers share no verifier state.
     */
    fun createVerifier(): SignatureVerifier = RsaSignatureVerifier()
}
