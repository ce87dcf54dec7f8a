/*
 * Listener contract of three no-argument callbacks for start, stop, reset.
 */
package app.listener

interface PlaybackCallbacks {
    fun onStart()
    fun onStop()
    fun onReset()
}
