/*
 * Supplies notification content keyed by day of week. Stored notifications from DataManager are
 * used, and a bundled JSON asset is read only when that list is empty. getTodayContent picks the
 * entry for the current local weekday. getNextHourlyContent scans that entry for the first slot
 * later than now. buildWeeklySchedule turns a static per-day table into DailyInfo records.
 * pickStyleForAlarm returns the remote-config style for daily alarms and records its id as seen.
 * No state is cached here, so every call re-reads content through DataManager or the asset.
 */
package com.elrino.artimindchatbox.notification

import android.content.Context
import android.util.Log
import com.elrino.artimindchatbox.data.DataManager
import com.elrino.artimindchatbox.data.dto.DailyNotificationContentDto
import com.elrino.artimindchatbox.data.model.DailyNotificationContent
import com.elrino.artimindchatbox.data.model.HourlyNotificationContent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.time.DayOfWeek
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import app.mapping.NotificationDtoMapper
import reminder.DailyContent
import app.reminder.model.DailyInfo
import app.reminder.model.DailyInfoContent
import app.reminder.model.StyleData
import reminder.dailyInfoByDay

object DailyNotificationProvider {
    private val TAG = DailyNotificationProvider::class.java.simpleName

    /**
     * Reads the whole asset into one buffer, parses it as a DTO list and maps each item. Any
     * exception, such as a missing asset or malformed JSON, is printed and turned into an empty
     * list, so callers see "no content" rather than a crash.
     */
    private fun loadFallbackContent(context: Context): List<DailyNotificationContent> {
        return try {
            val inputStream = context.assets.open("remote_notification.json")
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            val json = String(buffer, Charsets.UTF_8)
            // The anonymous TypeToken subclass keeps the generic List element type, which Gson
            // needs to build DTOs rather than raw maps.
            val type = object : TypeToken<List<DailyNotificationContentDto>>() {}.type
            val dtoList = Gson().fromJson<List<DailyNotificationContentDto>>(json, type)
            with(NotificationDtoMapper()) {
                dtoList.map { it.toDailyNotificationContent() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    /**
     * Stored content wins. The asset is only parsed when DataManager returns an empty list.
     */
    private fun getStoredOrFallbackContent(context: Context): List<DailyNotificationContent> {
        val dataManager = DataManager.getInstance()

        return dataManager.getDailyNotifications().ifEmpty {
            loadFallbackContent(context)
        }
    }

    /**
     * Builds the weekly schedule for daily notifications.
     */
    fun buildWeeklySchedule(): List<DailyInfo> {
        // Produces one DailyInfo per map entry, in the map's iteration order. Each entry's
        // reminderDesc becomes the notification text.
        val scheduleMap: Map<DayOfWeek, List<DailyContent>> = dailyInfoByDay
        return scheduleMap.map { (dayOfWeek, contents) ->
            DailyInfo(
                day = dayOfWeek,
                content = contents.map { c ->
                    DailyInfoContent(
                        notifyTitle = c.notifyTitle,
                        notification = c.reminderDesc,
                        reminderTitle = c.reminderTitle,
                    )
                },
            )
        }
    }

    /**
     * Returns today's planned notifications based on the current date.
     */
    fun getTodayContent(
        context: Context
    ): DailyNotificationContent? {
        val todayResult = Clock.System.now()
        val schedule = getStoredOrFallbackContent(context)
        if (schedule.isEmpty()) return null
        val nowDateTime = todayResult.toLocalDateTime(TimeZone.currentSystemDefault())
        Log.d(
            TAG,
            "scheduleNotificationAlarm: nowDateTime.dayOfWeek.toString() ${nowDateTime.dayOfWeek} "
        )
        // Compares case-insensitively against the enum name, so a stored "monday" matches MONDAY.
        // The first matching entry wins, and null is returned when no entry names today.
        return schedule.find {
            Log.d(TAG, "scheduleNotificationAlarm:  it.dayOfWeek ${it.dayOfWeek}")
            it.dayOfWeek.equals(nowDateTime.dayOfWeek.toString(), true)
        }
    }

    /**
     * Returns the next upcoming hourly notification for today.
     */
    fun getNextHourlyContent(
        context: Context
    ): HourlyNotificationContent? {
        val todayResult = Clock.System.now()
        val schedule = getStoredOrFallbackContent(context)
        if (schedule.isEmpty()) return null
        val nowDateTime = todayResult.toLocalDateTime(TimeZone.currentSystemDefault())
        Log.d(
            TAG,
            "scheduleNotificationAlarm: nowDateTime.dayOfWeek.toString() ${nowDateTime.dayOfWeek} "
        )
        // getTodayContent runs again here and re-reads the content. The first slot strictly later
        // than now is taken in list order: at 14:30 a 14:45 or 15:00 slot matches, but 14:30
        // itself does not. An earlier-listed later slot would win over a nearer one. Null means no
        // slot remains today.
        return getTodayContent(context)?.content?.find {
            nowDateTime.hour < it.time.hour || (it.time.hour == nowDateTime.hour && nowDateTime.minute < it.time.minute)
        }
    }


    /**
     * Picks the appropriate StyleData based on notification type.
     */
    fun pickStyleForAlarm(notificationType: String): StyleData? {
        Log.i(TAG, "pickStyleForAlarm: notificationId $notificationType")
        val dataManager = DataManager.getInstance()
        // Only "NOTIFICATION_DAILY" yields a style. Fetching it also adds its styleId to the seen
        // set, so each daily pick is recorded. A null remote config returns null and records
        // nothing.
        return when (notificationType) {
            "NOTIFICATION_DAILY" -> dataManager.getRemoteConfig()?.also { config ->
                dataManager.addSeenStyleId(config.styleId)
            }

            else -> null
        }.also {
            Log.i(TAG, "pickStyleForAlarm: $it")
        }
    }
}
