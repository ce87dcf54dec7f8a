/*
 * Timeline playback modes; SEEKING is held only while seekTo runs.
 */
package playback

enum class PlaybackState {
    STOP,
    PLAYING,
    SEEKING,
}
