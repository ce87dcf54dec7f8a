/*
 * Posts a daily reminder as a high-priority notification whose full-screen intent opens
 * LockscreenWidgetActivity, but only while the screen is off or the keyguard is locked.
 * showDailyNotification looks up today's entry in the weekly schedule, writes the slot index, an
 * id, a type tag and a NotificationStyle into the caller's bundle, and resolves title and text
 * from string resources. showFullScreenNotification then cancels and reposts notification id 20000
 * through postNotification. Channel "default" has to exist, via createDefaultNotificationChannel,
 * before anything posted here can appear on Android 8 and later.
 */
package app.notification.helper

import android.Manifest
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.di.DrawableRes
import app.notification.model.NotificationStyle
import app.reminder.model.StyleData
import com.elrino.artimindchatbox.data.model.HourlyNotificationContent
import com.elrino.artimindchatbox.notification.DailyNotificationProvider
import com.elrino.artimindchatbox.notification.lockscreen.LockscreenWidgetActivity
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

object NotificationHelper {


    /**
     * Every call reuses request code 0 with FLAG_UPDATE_CURRENT, so the pending intent carries the
     * newest extras. The builder posts to channel "default", which createDefaultNotificationChannel
     * creates.
     */
    private fun showFullScreenNotification(context: Context, bundle: Bundle, title: String?, text: String?) {
        // The context passed in may not be an activity, and starting an activity from such a
        // context needs FLAG_ACTIVITY_NEW_TASK.
        val fullScreenIntent = Intent(context, LockscreenWidgetActivity::class.java)
        fullScreenIntent.putExtras(bundle)
        fullScreenIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val requestCode = 0
        // FLAG_IMMUTABLE gives the pending intent the explicit mutability that Android 12 and
        // later require.
        val flag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val fullScreenPendingIntent = PendingIntent.getActivity(context, requestCode, fullScreenIntent, flag
        )

        val builder = NotificationCompat
            .Builder(context, "default")
            .setSmallIcon(DrawableRes.notificationSmallIcon)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setAutoCancel(true)
            .setFullScreenIntent(fullScreenPendingIntent, true)
        // Any earlier notification with id 20000 is removed before the new one is posted under the
        // same id.
        cancelNotification(context, 20000)
        val fullScreenNotification = builder.build()

        postNotification(context, 20000, fullScreenNotification)
    }

    fun cancelNotification(context: Context, id: Int) {
        val nm =
            NotificationManagerCompat.from(context)
        nm.cancel(id)
    }


    /**
     * Calling this again with the same id does not change the importance of an existing channel;
     * the system only updates its name and description.
     */
    fun createDefaultNotificationChannel(context: Context) {
        val channelId = "default"
        val channelName = "Default"
        val importance = NotificationManager.IMPORTANCE_HIGH
        val serviceChannel = NotificationChannel(channelId, channelName, importance)
        // VISIBILITY_PUBLIC lets the full notification content show on the lock screen.
        serviceChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        serviceChannel.description = "Default notification channel"
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(serviceChannel)
    }

    fun showDailyNotification(
        context: Context,
        styleData: StyleData?,
        notificationContent: HourlyNotificationContent,
        currentIndex: Int,
        data: Bundle
    ) {
        // A null styleData ends the call with no notification and no change to data.
        styleData ?: return

        val powerManager = context.getSystemService(PowerManager::class.java)
        val keyguardManager = context.getSystemService(KeyguardManager::class.java)
        val isScreenOn = powerManager.isInteractive
        val isLocked = keyguardManager.isKeyguardLocked

        // Only show the full-screen notification when the screen is off or locked
        if (!isScreenOn || (isScreenOn && isLocked)) {
            val currentDay = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).dayOfWeek
            // Expects the weekly schedule to hold an entry for today's day of week with at least
            // currentIndex + 1 content items; otherwise the !! or the index access throws.
            val currentDayNotiDay = DailyNotificationProvider.buildWeeklySchedule().firstOrNull { it.day == currentDay }!!
            val currentStyleRes = currentDayNotiDay.content[currentIndex]

            val titleRes = currentStyleRes.reminderTitle
            val descRes = currentStyleRes.notification

            // These extras go into the caller's own bundle, so the caller sees them too, and they
            // reach LockscreenWidgetActivity through the full-screen intent.
            data.putInt("INDEX_NOTI_IN_DAY", currentIndex)
            data.putInt("KEY_NOTIFICATION_ID", 100008)
            data.putString("KEY_NOTIFICATION_TYPE", "NOTIFICATION_DAILY")
            // The style object carries the reminder text from notificationContent and uses empty
            // strings where a thumbnail is null.
            val notificationStyle = NotificationStyle(
                styleData.styleId,
                notificationContent.reminder.title,
                notificationContent.reminder.description,
                styleData.thumbBefore.orEmpty(),
                styleData.thumbAfter.orEmpty(),
            )
            data.putParcelable("KEY_STYLE_OBJ", notificationStyle)

            // The posted title and text come from today's schedule resources, not from
            // notificationContent.
            val title = context.getString(titleRes)
            val description = context.getString(descRes)

            showFullScreenNotification(context, data, title, description)
        }
    }

    fun postNotification(context: Context, id: Int, notification: Notification) {
        val notificationManager =
            NotificationManagerCompat.from(context)
        // Without POST_NOTIFICATIONS granted the method returns without posting and without
        // reporting it.
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        notificationManager.notify(id, notification)
    }
}
