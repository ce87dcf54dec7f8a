/*
 * Wraps an access-ordered LinkedHashMap, so each get or set moves that key to the end, and entries
 * iterates from least to most recently accessed.
 */
package app.util2

class LruCache<K: Any, V: Any>(
    initialCapacity: Int,
    loadFactor: Float,
) {
    // access-ordered map
    private val map = LinkedHashMap<K, V>(initialCapacity, loadFactor, true)

    operator fun get(key: K): V? = map[key]

    val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = map.entries

    val isEmpty: Boolean
        get() = map.isEmpty()

    operator fun set(key: K, value: V): V? = map.put(key, value)

    fun remove(key: K): V? = map.remove(key)
}
