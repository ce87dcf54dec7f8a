package listener

/**
 * Playback events of the video preview. onReady comes when its surface is set up, onRestart when
 * playback starts over from the beginning.
 */
interface VideoPlayerListener {
    fun onReady() {}
    fun onPlay()
    fun onStop()
    fun onRestart() {}
    fun onComplete()
}
