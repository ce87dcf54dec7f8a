/*
 * Declares the style and notification data operations the app uses: reading style and notification
 * configuration from preferences, tracking used and seen style ids, choosing a daily style and
 * downloading photos. Callers reach the one shared implementation through getInstance.
 */
package com.elrino.artimindchatbox.data

import android.content.Context
import android.net.Uri
import app.reminder.model.StyleData
import com.elrino.artimindchatbox.data.model.DailyNotificationContent
import com.main.coreai.model.Style
import com.main.coreai.model.StyleModel

interface DataManager {
    suspend fun loadStyles(): List<Style>
    fun getStyleModels(): List<StyleModel>
    fun addSeenStyleId(newValue: String)
    fun addUsedStyleId(newId: String)
    fun getRemoteConfig(): StyleData?

    fun getDailyNotifications(): List<DailyNotificationContent>

    fun scheduleDailyStyle(styles: List<StyleModel>)

    suspend fun downloadPhotos(context: Context, ids: List<String>, highQuality:Boolean): List<Uri>
    companion object {
        // Returns the lazily created singleton from DataManagerImpl.
        fun getInstance(): DataManager {
            return DataManagerImpl.getInstance()
        }
    }
}
