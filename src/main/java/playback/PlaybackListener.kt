/*
 * Callbacks AudioTimeline sends on rewinding, stopping at the end, and each progress tick.
 */
package playback

interface PlaybackListener {
    fun onRestart()
    fun onStop()
    fun onProgress(time: Long)
}
