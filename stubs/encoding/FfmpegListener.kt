// Stand-in for the FFmpeg command runner's listener (FFmpeg is not served here); see FfmpegTask.
package encoding

interface FfmpegListener {
    fun onStart()
    fun onProgress(value: Int?)
    fun onSucceed(output: String)
    fun onFailed(message: String)
    fun onCancel()
}
