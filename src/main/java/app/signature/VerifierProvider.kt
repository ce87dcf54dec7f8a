/*
 * Returns a new SignatureVerifier, typed as Verifier, on every call.
 */
package app.signature

internal object VerifierProvider {

    fun newVerifier(): Verifier = SignatureVerifier()
}
