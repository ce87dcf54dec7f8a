/*
 * Keeps up to five parsed public keys keyed by their normalized text; once a sixth is added, the
 * least recently used entry is dropped.
 */
package app.integrity.signature

import androidx.collection.LruCache
import java.security.PublicKey

/**
 * Simple cache for PublicKey instances using LruCache.
 */
object PublicKeyCache {
    private val publicKeyCache = LruCache<String, PublicKey>(5)

    fun getPublicKey(publicKeyStr: String): PublicKey? {
        // Any lookup error is reported as a cache miss.
        return runCatching { publicKeyCache.get(publicKeyStr) }.getOrNull()
    }

    fun cachePublicKey(publicKeyStr: String, publicKey: PublicKey) {
        runCatching { publicKeyCache.put(publicKeyStr, publicKey) }
    }
}
