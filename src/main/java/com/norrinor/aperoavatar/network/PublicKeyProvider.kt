/*
 * Loads an RSA public key from a PEM asset and keeps it in a private field.
 * AvatarEnvironment.isDev picks the asset. loadPublicKey reads it through readAssetText, removes
 * the PEM armor and line breaks, Base64-decodes the body and builds the key from an X.509 spec. A
 * successful call replaces any key stored earlier.
 */
package com.norrinor.aperoavatar.network

import android.content.Context
import android.util.Base64
import config.AvatarEnvironment
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

object PublicKeyProvider {
    /**
     * Null until loadPublicKey succeeds.
     */
    private var publicKey: PublicKey? = null

    fun loadPublicKey(context: Context) {
        try {
            // Strip the PEM armor and line breaks, leaving the Base64 body of the key
            val decodeBytes =
                Base64.decode(
                    readAssetText(context, if (AvatarEnvironment.isDev) "dev.pem" else "prod.pem")
                        .replace("-----BEGIN PUBLIC KEY-----", "")
                        .replace("-----END PUBLIC KEY-----", "").replace("\r", "").replace("\n", ""),
                    Base64.NO_WRAP
                )
            // X.509 SubjectPublicKeyInfo is the encoding that a BEGIN PUBLIC KEY block carries.
            val x509EncodedKeySpec = X509EncodedKeySpec(decodeBytes)
            val publicKey = KeyFactory.getInstance("RSA").generatePublic(x509EncodedKeySpec)
            this.publicKey = publicKey
        } catch (_: NoSuchAlgorithmException) {
            throw Exception("")
        } catch (_: InvalidKeySpecException) {
            throw Exception("")
        } catch (_: NullPointerException) {
            throw Exception("")
        }
    }

    /**
     * Joins the lines with no separator, so line breaks are already gone. On IOException it prints
     * the stack trace and returns an empty string instead of throwing.
     */
    private fun readAssetText(context: Context, fileName: String): String {
        return try {
            BufferedReader(InputStreamReader(context.assets.open(fileName))).use { bufferedReader ->
                val sb = StringBuilder()
                while (true) {
                    // readLine gives null at end of stream, and the break ends the loop.
                    val readLine: String? = bufferedReader.readLine() ?: break
                    sb.append(readLine)
                }
                sb.toString()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }
}
