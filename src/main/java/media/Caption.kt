package media

import effects.TimedEffect

/**
 * An effect shown from start to end (milliseconds, both inclusive) on the given layer.
 */
class Caption(
    val id: String,
    val layer: Int,
    val start: Long,
    val end: Long,
    private val effect: TimedEffect,
) {
    fun effect(): TimedEffect = effect
}
