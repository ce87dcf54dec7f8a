package tracking

import com.elrino.artimindchatbox.utils.AnalyticsTracker

/** AI avatar analytics: the styles picked, the generate request and its result. */
object AvatarLogger {
    /** `ai_avatar_select_style` with the picked style names, comma separated. */
    fun logSelectedStyle(styleNames: String) =
        AnalyticsTracker.logEventWithParam("ai_avatar_select_style", "style_name", styleNames)

    /** `ai_avatar_generate`: the photos and styles sent to be generated. */
    fun logGeneratedAvatar(imageSelectedCount: Int, styleCount: Int, styleNames: String, gender: String) =
        AnalyticsTracker.logEventWithParams(
            "ai_avatar_generate",
            mapOf(
                "image_count" to imageSelectedCount.toString(),
                "style_count" to styleCount.toString(),
                "style_name" to styleNames,
                "gender" to gender
            )
        )

    /** `ai_avatar_result`: "successful" or "failed". */
    fun logResult(result: String) = AnalyticsTracker.logEventWithParam("ai_avatar_result", "status", result)
}
