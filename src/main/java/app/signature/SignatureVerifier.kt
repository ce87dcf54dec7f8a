/*
 * Checks a key string against a package name. verify Base64-decodes the key and RSA-decrypts it
 * with PKCS#1 padding through the "BC" provider. It then splits the plaintext on "-" and accepts
 * the key only if the first part equals a fixed constant and the second part equals packageName.
 * Key material is given as PKCS#8 text, and any failure while parsing it is printed and yields
 * null.
 */
package app.signature

import android.util.Base64
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import javax.crypto.Cipher

internal class SignatureVerifier : Verifier {
    private val tag = "SignatureParserImpl"

    private fun decrypt(data: String, privateKeyStr: String): String {
        val decode = Base64.decode(data, Base64.DEFAULT)
        val key = parsePrivateKey(privateKeyStr)
        // Cipher.getInstance throws if no provider named "BC" is registered, and exceptions from
        // doFinal propagate out of verify.
        val cipher = Cipher.getInstance("RSA/None/PKCS1Padding", "BC")
        cipher.init(Cipher.DECRYPT_MODE, key)
        return String(cipher.doFinal(decode))
    }

    private fun decryptPayload(payload: String, publicKeyStr: String): String {
        return decrypt(payload, publicKeyStr)
    }

    /**
     * Removes the public-key BEGIN and END markers and every CR and LF, leaving one continuous
     * Base64 string.
     */
    private fun stripPemHeaders(pem: String): String {
        val sb = StringBuilder()
        sb.append(pem.replace("-----BEGIN PUBLIC KEY-----", ""))
        return sb.toString()
            .replace("-----END PUBLIC KEY-----", "")
            .replace("\r", "")
            .replace("\n", "")
    }

    private fun parsePrivateKey(privateKeyStr: String): PrivateKey? {
        var privateKey: PrivateKey? = null
        try {
            val privateKeyString = stripPemHeaders(privateKeyStr)
            val privateKeyBytes = Base64.decode(privateKeyString, Base64.DEFAULT)
            val keySpec = PKCS8EncodedKeySpec(privateKeyBytes)
            val keyFactory: KeyFactory = KeyFactory.getInstance("RSA")
            privateKey = keyFactory.generatePrivate(keySpec)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: InvalidKeySpecException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return privateKey
    }

    override fun verify(keyId: String, publicKeyStr: String, packageName: String): Boolean {
        val text = decryptPayload(keyId, publicKeyStr)
        // The decrypted text starts with the vendor name followed by the package name, separated by "-"
        val strings: List<String> = text.split("-")
        // Only the first two parts are checked and the rest are ignored. For example,
        // "X-com.app-extra" passes for com.app when X matches the constant. Plaintext without a
        // "-" gives a single part, so only the constant is compared.
        strings.forEachIndexed { i, item ->
            if (i == 0) {
                if (item != "ElrinoAds") return false
            }
            if (i == 1) {
                if (item != packageName) return false
            }
        }
        return true
    }

}
