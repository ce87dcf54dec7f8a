package app.purchase

import app.preview.FashionPreviewState

/** Витягує IAP-source з intent, якщо трекінг увімкнено. */
fun FashionPreviewState.resolveSourceScreen(): String {
    // Returns "" whenever tracking is off.
    if (!IapSourceTracker.isAnalyticsEnabled()) return ""
    val sourceFromVideoDownload = getIntent()?.getStringExtra("screen_generate_result_btn_download_video")
    val intentFromSourceMysteryBox = getIntent()?.getStringExtra("screen_mystery_box_popup")
    // Each extra must equal its own key. The mystery-box source wins when both are present.
    return when {
        intentFromSourceMysteryBox == "screen_mystery_box_popup" -> "screen_mystery_box_popup"
        sourceFromVideoDownload != null && sourceFromVideoDownload == "screen_generate_result_btn_download_video" -> "screen_generate_result_btn_download_video"
        else -> ""
    }
}
