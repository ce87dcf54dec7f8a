// Stand-in for the FFmpeg command runner the video export calls; FFmpeg itself is not served here.
// It runs the command's plain part: the first input ("-i") is written to the output (the last
// argument) as it is, so the exported video keeps its picture but the audio mix the filter asks
// for is not applied. Progress is reported as the time written in ms, the "-t" value (given in
// seconds) at the end.
package encoding

import android.os.Handler
import android.os.Looper
import java.io.File

class FfmpegTask {
    private var listener: FfmpegListener? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    private var cancelled = false

    fun setListener(listener: FfmpegListener): FfmpegTask {
        this.listener = listener
        return this
    }

    fun execute(arguments: Array<String>) {
        Thread {
            val input = arguments.getOrNull(arguments.indexOf("-i") + 1)
            val output = arguments.lastOrNull()
            val seconds = arguments.getOrNull(arguments.indexOf("-t") + 1)?.toDoubleOrNull() ?: 0.0
            val duration = (seconds * 1000).toInt()
            post { onStart() }
            try {
                requireNotNull(input) { "no input" }
                requireNotNull(output) { "no output" }
                File(input).copyTo(File(output), overwrite = true)
                if (cancelled) {
                    File(output).delete()
                    post { onCancel() }
                } else {
                    post { onProgress(duration) }
                    post { onSucceed(output) }
                }
            } catch (e: Exception) {
                post { onFailed(e.message.toString()) }
            }
        }.start()
    }

    fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        cancelled = true
        return true
    }

    fun stopProcess() {
        cancelled = true
    }

    private fun post(event: FfmpegListener.() -> Unit) {
        val current = listener ?: return
        mainHandler.post { current.event() }
    }
}
