/*
 * Builds a Key by packing an integer key code into a 64-bit value.
 */
package app.keyevent

inline fun Int.toKey(): Key {
    // For example, code 29 becomes 29 shl 32, and the low 32 bits stay zero.
    return Key(
        (this.toLong() shl 32) or (0L and 0xffffffffL)
    )
}
