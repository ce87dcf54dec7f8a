/*
 * Folds a value into a running hash as seed*31 plus its hash, with null counting as 0.
 */
package app.hash

object HashCombiner {

    @JvmStatic
    fun combineHash(seed: Int, value: Any?): Int = seed * 31 + (value?.hashCode() ?: 0)
}
