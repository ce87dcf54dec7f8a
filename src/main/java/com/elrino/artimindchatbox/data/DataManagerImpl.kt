/*
 * Reads style and notification configuration stored as JSON in AppPreferences, parses it with Gson
 * and maps the DTOs to app models. Used and seen style ids are kept as two preference sets.
 * scheduleDailyStyle leaves out the ids in both sets when it picks the next daily style, and
 * stores that choice as JSON. Photos download in parallel on the IO dispatcher. One instance is
 * shared through a double-checked singleton.
 */
package com.elrino.artimindchatbox.data

import android.content.Context
import android.net.Uri
import android.util.Log
import app.mapping.NotificationDtoMapper
import app.mapping.StyleModelMapper
import app.reminder.model.StyleData
import com.elrino.artimindchatbox.data.dto.DailyNotificationContentDto
import com.elrino.artimindchatbox.data.dto.RemoteConfigStyleDto
import com.elrino.artimindchatbox.data.model.DailyNotificationContent
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.FileUtils
import com.google.gson.Gson
import com.main.coreai.model.Style
import com.main.coreai.model.StyleModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class DataManagerImpl : DataManager {
    private val tag = DataManager::class.java.simpleName

    override fun addSeenStyleId(newValue: String) {
        // If no set is stored, oldSet stays null, the add is skipped, and null is passed back to
        // the setter.
        val oldSet = AppPreferences.getInstance().getExclusionStyleIdForDailyNoti()?.toMutableSet()

        oldSet?.add(newValue)
        AppPreferences.getInstance().setExclusionStyleIdForDailyNoti(oldSet)
    }


    override fun getStyleModels(): List<StyleModel> {
        val rawStyleConfig =
            AppPreferences.getInstance().getStyleForYouConfig().ifEmpty { AppPreferences.getInstance().loadStyleForYouJson() }

        val remoteStyles: List<RemoteConfigStyleDto> =
            Gson().fromJson(
                rawStyleConfig,
                RemoteStyleListType().type
            )

        return with(StyleModelMapper()) { remoteStyles.map { it.fromRemoteConfigStyle() } }
    }

    override fun addUsedStyleId(newId: String) {
        // A missing set starts empty, so the first id still gets saved.
        val oldSet = AppPreferences.getInstance().selectedStyleAndGenFail?.toMutableSet()
            ?: mutableSetOf()

        // An id already in the set causes no write.
        if (!oldSet.contains(newId)) {
            oldSet.add(newId)
            AppPreferences.getInstance().setSelectedStyleAndGenFail(oldSet)
        }
    }

    override suspend fun loadStyles(): List<Style> {
        val requestStyleJson =
            AppPreferences.getInstance().getBannerStyleJson().trimIndent()

        val styles: List<Style> =
            Gson().fromJson(requestStyleJson, StyleListType().type)

        return styles
    }

    override fun getRemoteConfig(): StyleData? {
        val remoteStyleConfig: String =
            AppPreferences.getInstance()
                .getStyleNotificationDaily()

        return Gson().fromJson(
            remoteStyleConfig,
            StyleData::class.java
        )
    }

    override suspend fun downloadPhotos(context: Context, ids: List<String>, highQuality:Boolean) = coroutineScope {
        // Empty ids are dropped, the rest download at the same time, and awaitAll returns URIs in
        // the order of the kept ids; if any download throws, coroutineScope cancels the others and
        // the whole call fails.
        ids.filter { it.isNotEmpty() }.map { id ->
            async(Dispatchers.IO) {
                FileUtils.downloadFile(context, id, highQuality)
            }
        }.awaitAll()
    }

    override fun getDailyNotifications(): List<DailyNotificationContent> {
        val contentJson =
            AppPreferences.getInstance().getNotificationStyleData() ?: return emptyList()
        // Remote Config stores "" when it has no list, which Gson reads as null.
        val dtoList: List<DailyNotificationContentDto> = Gson().fromJson<List<DailyNotificationContentDto>?>(
            contentJson,
            DailyNotificationListType().type
        ) ?: return emptyList()
        val notifications = with(NotificationDtoMapper()) { dtoList.map { it.toDailyNotificationContent() } }
        return notifications
    }

    override fun scheduleDailyStyle(styles: List<StyleModel>) {
        val usedStyleList =
            AppPreferences.getInstance().selectedStyleAndGenFail?.toList() ?: emptyList()
        val seenStyleList =
            AppPreferences.getInstance().getExclusionStyleIdForDailyNoti()?.toList() ?: emptyList()

        // Styles a, b and c with used {a} and seen {c} leave only b, so b is chosen.
        val filtered = styles.filter {
            it.id !in usedStyleList && it.id !in seenStyleList
        }

        // When every style is excluded, the previously stored daily style is left unchanged.
        if (filtered.isNotEmpty()) {
            val newStyle = filtered.random()
            Log.d("Notification", "setupStyleForNotificationDaily: ${newStyle.id}")
            val styleDto = StyleData.fromStyleModel(newStyle)
            val jsonStyle = Gson().toJson(styleDto)

            AppPreferences.getInstance()
                .setStyleNotificationDaily(jsonStyle)
        } else {
            Log.d("Notification", "setupStyleForNotificationDaily: empty")
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: DataManagerImpl? = null

        fun getInstance(): DataManagerImpl {
            // The fast path skips locking once the instance exists; @Volatile makes the new
            // instance visible to other threads, and the null check inside the lock stops two
            // threads from each creating one.
            return INSTANCE ?: synchronized(DataManagerImpl::class.java) {
                if (INSTANCE == null) {
                    INSTANCE = DataManagerImpl()
                }
                INSTANCE!!
            }
        }
    }
}
