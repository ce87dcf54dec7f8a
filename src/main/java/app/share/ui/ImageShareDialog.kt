package app.share.ui

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Shares a text-to-image result with its prompt through the system share sheet. The image without
 * the watermark goes out only when the watermark is hidden (premium, or removed by an ad).
 */
class ImageShareDialog(
    private val context: Context,
    private val uri: Uri?,
    private val watermarkUri: Uri?,
    private val ratio: String,
    private val prompt: String,
    private val isWatermarkHidden: Boolean
) {
    fun show() {
        val image = if (isWatermarkHidden) uri else watermarkUri ?: uri
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            image?.let { putExtra(Intent.EXTRA_STREAM, it) }
            putExtra(Intent.EXTRA_TEXT, prompt)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(send, null))
    }
}
