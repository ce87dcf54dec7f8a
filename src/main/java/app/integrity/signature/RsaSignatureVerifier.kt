/*
 * Builds signature data by encrypting a timestamp, key id and random number with a caller-supplied
 * RSA public key, then pairing the Base64 ciphertext with an integrity token. The key string is
 * normalized and looked up in PublicKeyCache, and it is only decoded from X.509 bytes on a miss.
 */
package app.integrity.signature

import android.util.Base64
import com.elrino.integrity.IntegrityChecker
import java.security.KeyFactory
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * RSA-based implementation of SignatureVerifier.
 */
class RsaSignatureVerifier : SignatureVerifier {

    private val secureRandom = SecureRandom()

    private fun encryptSignature(timeStamp: Long, keyId: String, publicKeyStr: String): String {
        val publicKey = parsePublicKey(publicKeyStr)

        // Adds a value in 0..999999 so payloads with the same timestamp and key id still differ in
        // plaintext.
        val randomPart = secureRandom.nextInt(1000000)
        // For timestamp 1000, key id k1 and random value 42, the plaintext is 1000@@@k1@@@42.
        val text = "$timeStamp@@@$keyId@@@$randomPart"

        // Uses the BC provider. With PKCS#1 padding the plaintext must fit within the key size
        // minus 11 bytes, for example 245 bytes for a 2048-bit key, or doFinal throws.
        val cipher: Cipher = Cipher.getInstance("RSA/None/PKCS1Padding", "BC")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)

        val encryptedBytes: ByteArray = cipher.doFinal(text.toByteArray())
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
    }

    /**
     * Strips PEM header/footer lines and line breaks from the public key string.
     */
    private fun stripPemHeaders(publicKeyStr: String): String {
        return publicKeyStr
            .replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", "")
            .replace("\r", "")
            .replace("\n", "")
    }

    /**
     * Parses the given public key string and returns a PublicKey instance.
     *
     * Parsed keys are cached.
     */
    private fun parsePublicKey(publicKeyStr: String): PublicKey? {
        return try {
            val treatedKey = stripPemHeaders(publicKeyStr)

            // The cache key is the stripped text, so the PEM form and the bare Base64 form of one
            // key share an entry.
            val cached = PublicKeyCache.getPublicKey(treatedKey)
            if (cached != null) return cached

            val keyBytes = Base64.decode(treatedKey, Base64.NO_WRAP)
            val spec = X509EncodedKeySpec(keyBytes)
            val keyFactory = KeyFactory.getInstance("RSA")
            val computedKey = keyFactory.generatePublic(spec)

            PublicKeyCache.cachePublicKey(treatedKey, computedKey)

            computedKey
        } catch (e: Exception) {
            // Any decode or parse failure is rethrown with its cause and caches nothing.
            throw IllegalArgumentException("Public key could not be decoded or parsed", e)
        }
    }

    override fun createSignatureData(keyId: String, publicKeyStr: String, timeStamp: Long): SignatureData {
        val signature = encryptSignature(timeStamp, keyId, publicKeyStr)
        val tokenIntegrity = IntegrityChecker.get().getToken()

        return SignatureData(
            signature = signature,
            keyId = keyId,
            timeStamp = timeStamp,
            tokenIntegrity = tokenIntegrity
        )
    }
}
