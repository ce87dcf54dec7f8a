/*
 * A photo item with an original path, an optional generated path, a ratio string and a status
 * taken from the constants below.
 */
package com.elrino.artimindchatbox.data.model

data class ItemPhotoResult(
    val generatePath: String? = null,
    val originalPath: String,
    val status: Int,
    val ratioSizeInString: String,
) {
    companion object {
        const val FAILED = -1
        const val LOADING = 0
        const val SUCCESS = 1
    }
}
