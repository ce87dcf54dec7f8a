package app.gallery.data

import android.net.Uri

/**
 * One photo of a gallery folder: its file path and its content uri.
 */
data class ImageItem(
    val path: String,
    val uri: Uri
)
