package analytics

import com.elrino.artimindchatbox.utils.AnalyticsTracker

/** AI avatar photo upload analytics. */
object AnalyticsLogger {
    /** `ai_avatar_upload_result`: "successful" or "failed". */
    fun logUploadResult(result: String) =
        AnalyticsTracker.logEventWithParam("ai_avatar_upload_result", "status", result)
}
