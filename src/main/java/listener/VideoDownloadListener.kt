package listener

/**
 * Events of a video export; progress is a percentage.
 */
interface VideoDownloadListener {
    fun onProgress(percent: Int)
    fun onSuccess()
    fun onError()
    fun onCancel()
}
