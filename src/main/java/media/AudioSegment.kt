package media

import model.Trim
import texture.BitmapTexture

/**
 * A segment placed on the timeline: start and end in milliseconds, overlapping the next segment
 * by trim.start, the time its transition takes.
 */
class AudioSegment(
    val id: String,
    val title: String,
    val clip: ImageClip,
    var duration: Long,
) {
    val trim = Trim()
    var start: Long = 0
    var end: Long = 0
    var nextClip: ImageClip? = null

    fun texture(): BitmapTexture = clip.texture()

    fun width(): Int = clip.width

    fun height(): Int = clip.height

    fun endPosition(): Float = end.toFloat()

    fun transition(): Transition = Transition(clip.transitionType, trim.start, nextClip)

    /**
     * The transition from this segment's picture to the next one; the last segment has no next
     * picture.
     */
    class Transition(private val type: String, private val duration: Long, private val next: ImageClip?) {
        fun type(): String = type

        fun duration(): Long = duration

        fun texture(): BitmapTexture? = next?.texture()
    }
}
