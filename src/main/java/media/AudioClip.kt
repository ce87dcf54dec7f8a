package media

import android.media.MediaPlayer
import app.media3.Logger
import kotlin.math.abs

/**
 * A music file on the timeline, from start to end in milliseconds. load prepares a player; the
 * timeline then keeps it in step with seekTo on every tick and silences it with stop.
 */
class AudioClip(
    val id: String,
    val path: String,
    val duration: Long,
) {
    var start: Long = 0
    var end: Long = duration
    val speed: Float = 1f
    private var player: MediaPlayer? = null

    fun load(onLoaded: (AudioClip) -> Unit) {
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(path)
            mediaPlayer.setOnPreparedListener {
                if (player !== mediaPlayer) player?.release()
                player = mediaPlayer
                onLoaded(this)
            }
            mediaPlayer.setOnErrorListener { mp, _, _ ->
                if (player === mp) player = null
                mp.release()
                true
            }
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            Logger.logError(e)
            mediaPlayer.release()
        }
    }

    /**
     * Plays from the given timeline position. While playing, it seeks only when the sound has
     * drifted from the timeline by more than DRIFT_MS.
     */
    fun seekTo(position: Long) {
        val mediaPlayer = player ?: return
        val target = (position - start).toInt()
        if (!mediaPlayer.isPlaying) {
            mediaPlayer.seekTo(target)
            mediaPlayer.start()
        } else if (abs(mediaPlayer.currentPosition - target) > DRIFT_MS) {
            mediaPlayer.seekTo(target)
        }
    }

    fun stop() {
        player?.takeIf { it.isPlaying }?.pause()
    }

    fun release() {
        player?.release()
        player = null
    }

    companion object {
        private const val DRIFT_MS = 200
    }
}
