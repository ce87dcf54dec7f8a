package app.reminder.model

import com.main.coreai.model.StyleModel

/**
 * The style a daily reminder shows: its id and name, the thumbnail of the notification and the
 * before and after pictures of the lock-screen card. Stored as JSON in the preferences.
 */
data class StyleData(
    val styleId: String,
    val styleName: String?,
    val thumbRes: String?,
    val thumbBefore: String?,
    val thumbAfter: String?,
) {
    companion object {
        fun fromStyleModel(style: StyleModel) = StyleData(
            styleId = style.id.orEmpty(),
            styleName = style.name,
            thumbRes = style.thumbnails["key"],
            thumbBefore = style.thumbnails["before"],
            thumbAfter = style.thumbnails["after"],
        )
    }
}
