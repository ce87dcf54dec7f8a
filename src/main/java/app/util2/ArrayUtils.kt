/*
 * Provides shared empty arrays, binary searches over a sorted array prefix, and rounding of
 * requested array sizes up to preferred capacities.
 */
package app.util2

object ArrayUtils {

    val EMPTY_OBJECTS = emptyArray<Any>()
    val EMPTY_INTS = IntArray(0)
    val EMPTY_LONGS = LongArray(0)

    /**
     * Searches array[0 until size], which must be sorted ascending, and returns the match index or
     * else the inverse of the insertion point. For [2, 5, 9] and 6, mid 1 (5) moves lo to 2, then
     * mid 2 (9) moves hi to 1, so it returns inv(2) = -3.
     */
    fun binarySearchInts(array: IntArray, size: Int, value: Int): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            // ushr keeps the midpoint non-negative even if lo + hi overflows Int.
            val mid = (lo + hi) ushr 1
            val midVal = array[mid]
            when {
                midVal < value -> {
                    lo = mid + 1
                }
                midVal > value -> {
                    hi = mid - 1
                }
                else -> {
                    return mid // value found
                }
            }
        }
        return lo.inv() // value not present
    }

    fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val midVal = array[mid]
            when {
                midVal < value -> {
                    lo = mid + 1
                }
                midVal > value -> {
                    hi = mid - 1
                }
                else -> {
                    return mid // value found
                }
            }
        }
        return lo.inv() // value not present
    }

    fun equal(a: Any?, b: Any?): Boolean = a == b

    /**
     * Returns the first value 2^i − 12 (i from 4) that is at least size, so 20 stays 20 and 21
     * becomes 52. Sizes beyond every step are returned unchanged.
     */
    fun idealSize(size: Int): Int {
        for (i in 4..31) {
            val result = (1 shl i) - 12
            if (size <= result) {
                return result
            }
        }
        return size
    }

    /**
     * Rounds in bytes and then converts back: 6 ints are 24 bytes, which rounds to 52, giving 13.
     */
    fun idealIntArraySize(size: Int): Int = idealSize(size * Int.SIZE_BYTES) / Int.SIZE_BYTES

    fun idealLongArraySize(size: Int): Int = idealSize(size * Long.SIZE_BYTES) / Long.SIZE_BYTES
}
