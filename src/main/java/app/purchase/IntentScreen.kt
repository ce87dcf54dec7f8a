/*
 * Maps an activity result's extras to a previous-sub-screen key that IapSourceTracker recognises,
 * or to "" when tracking is off or nothing matches.
 */
package app.purchase

import androidx.activity.result.ActivityResult

/** Витягує IAP-source з intent, якщо трекінг увімкнено. */
fun resolveSourceScreen(result: ActivityResult): String {
    if (!IapSourceTracker.isAnalyticsEnabled()) return ""
    val sourceFromVideoDownload = result.data?.getStringExtra("screen_generate_result_btn_download_video")
    val intentFromSourceMysteryBox = result.data?.getStringExtra("screen_mystery_box_popup")
    // The mystery-box extra is checked first, so a result carrying both extras resolves to the
    // mystery-box key.
    return when {
        intentFromSourceMysteryBox == "screen_mystery_box_popup" -> "screen_mystery_box_popup"
        sourceFromVideoDownload != null && sourceFromVideoDownload == "screen_generate_result_btn_download_video" -> "screen_generate_result_btn_download_video"
        else -> ""
    }
}
