package com.elrino.artimindchatbox.classes.main.aiavatar

/** The avatar downloads' progress: offline, the pack being downloaded, the photos done of all. */
data class DownloadUiState(
    val isLoading: Boolean = false,
    val idPackDownloading: Int? = null,
    val photoCount: Int = 0,
    val totalPhotos: Int = 0
)
