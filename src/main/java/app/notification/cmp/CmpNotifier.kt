/*
 * Builds and posts the CMP notifications: a custom-layout notification on this class's own
 * channel, in two text variants, and a full-screen lockscreen notification that opens
 * LockscreenWidgetActivity. The channel is created in init, so each instance registers it before
 * any show method runs. Both custom-layout variants post under id 2200 and share one content
 * PendingIntent slot, so whichever is shown last replaces the other. The full-screen notification
 * uses id 20000 and is not affected by cancelNotification.
 */
package app.notification.cmp

import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import app.notification.helper.NotificationHelper
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.splash.SplashActivity
import com.elrino.artimindchatbox.notification.lockscreen.LockscreenWidgetActivity

class CmpNotifier(
    private val appContext: Context,
) {
    /**
     * Declared lazy, but init reads it at once, so it is resolved during construction.
     */
    private val notificationManager: NotificationManager by lazy {
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    init {
        createChannel()
    }

    /**
     * Creating channel 2200 again on each instance does not add a second channel; an existing
     * channel only takes the new name and description, and its importance stays as the user left
     * it.
     */
    private fun createChannel() {
        val channel =
            NotificationChannel(
                CHANNEL_CMP,
                "CmpNotification",
                NotificationManager.IMPORTANCE_DEFAULT,
            ).apply {
                description = appContext.getString(R.string.app_name) + " Cmp Notification"
            }
        notificationManager.createNotificationChannel(channel)
    }

    companion object {
        /**
         * The channel id "2200" is a string and is separate from CMP_NOTIFICATION_ID, the int 2200
         * used as the notification id.
         */
        private const val CHANNEL_CMP = "2200"
        private const val CHANNEL_DEFAULT = "default"
        private const val CMP_NOTIFICATION_ID = 2200
        private const val LOCKSCREEN_NOTIFICATION_ID = 20000
        /**
         * Both custom-layout variants use this code, and with FLAG_UPDATE_CURRENT the later call's
         * intent extras replace the earlier ones.
         */
        private const val CMP_PENDING_INTENT_REQUEST_CODE = 250
        private const val KEY_NOTIFICATION_ID = "KEY_NOTIFICATION_ID"
    }

    /**
     * Removes only id 2200; the full-screen notification under 20000 stays.
     */
    fun cancelNotification() {
        notificationManager.cancel(CMP_NOTIFICATION_ID)
    }

    fun showFullScreenNotification() {
        val powerManager = appContext.getSystemService(PowerManager::class.java)
        val keyguardManager = appContext.getSystemService(KeyguardManager::class.java)
        val isScreenOn = powerManager.isInteractive
        // isLocked is false whenever the screen is off, so the keyguard state only matters while
        // the screen is on. For example, a screen-off device gives isScreenOn false, which passes
        // the check below.
        val isLocked = isScreenOn && keyguardManager.isKeyguardLocked
        // Only shown while the screen is off or the keyguard is locked
        if (isScreenOn && !isLocked) return
        // The activity receives is_cmp_lockscreen and id 2200 under KEY_NOTIFICATION_ID, not the
        // 20000 this notification is posted under.
        val fullScreenIntent =
            Intent(appContext, LockscreenWidgetActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        "is_cmp_lockscreen" to true,
                        KEY_NOTIFICATION_ID to CMP_NOTIFICATION_ID,
                    ),
                )
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        // Uses request code 0 with FLAG_IMMUTABLE, so each call updates the same slot and the
        // system cannot alter the intent.
        val fullScreenPendingIntent =
            PendingIntent.getActivity(
                appContext,
                0,
                fullScreenIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )

        // CATEGORY_CALL, high priority and setFullScreenIntent with highPriority true together
        // request that the activity launch directly on a locked or idle device, rather than only
        // showing as a heads-up notification.
        val notificationBuilder =
            NotificationCompat
                .Builder(
                    appContext,
                    CHANNEL_DEFAULT,
                ).setSmallIcon(
                    com.elrino.artimindchatbox.R.drawable.ic_ti_logo,
                ).setContentTitle(
                    appContext.getString(com.elrino.artimindchatbox.R.string.free_notify_title),
                ).setContentText(
                    appContext.getString(com.elrino.artimindchatbox.R.string.c_content_big_noti),
                ).setStyle(
                    NotificationCompat.DecoratedCustomViewStyle(),
                ).setPriority(
                    NotificationCompat.PRIORITY_HIGH,
                ).setCategory(
                    Notification.CATEGORY_CALL,
                ).setAutoCancel(
                    true,
                ).setFullScreenIntent(
                    fullScreenPendingIntent,
                    true,
                )

        // Cancelling the old notification under 20000 before posting under the same id makes each
        // call a new post rather than an update to one still shown.
        NotificationHelper.cancelNotification(appContext, LOCKSCREEN_NOTIFICATION_ID)
        NotificationHelper.postNotification(
            appContext,
            LOCKSCREEN_NOTIFICATION_ID,
            notificationBuilder.build(),
        )
    }

    fun showCmpNotification(isDailyNotification: Boolean) {
        // Both layouts get the same title and content: the collapsed view uses the valentine
        // layout and the expanded view the big lock-screen layout.
        val remoteViewsNormal =
            RemoteViews(
                appContext.packageName,
                R.layout.layout_custom_valentine_big_notify,
            )
        val remoteViewsBig =
            RemoteViews(
                appContext.packageName,
                R.layout.layout_big_lock_screen,
            )

        val title = appContext.getString(R.string.c_title_big_noti)
        val content = appContext.getString(R.string.c_content_big_noti)

        remoteViewsNormal.setTextViewText(R.id.title, title)
        remoteViewsNormal.setTextViewText(R.id.content, content)

        remoteViewsBig.setTextViewText(R.id.title, title)
        remoteViewsBig.setTextViewText(R.id.content, content)

        val mainIntent =
            Intent(
                appContext,
                SplashActivity::class.java,
            ).apply {
                putExtra(
                    KEY_NOTIFICATION_ID,
                    CMP_NOTIFICATION_ID,
                )
            }
        val mainPendingIntent =
            PendingIntent.getActivity(
                appContext,
                CMP_PENDING_INTENT_REQUEST_CODE,
                mainIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_MUTABLE,
            )

        // No title or text is set on the builder, so all visible text comes from the RemoteViews.
        // When isDailyNotification is true the notification is ongoing and cannot be swiped away.
        // Auto-cancel is not set, so tapping it leaves it in place.
        val notification =
            NotificationCompat
                .Builder(
                    appContext,
                    CHANNEL_CMP,
                ).setSmallIcon(
                    com.elrino.artimindchatbox.R.drawable.ic_app_icon_notify,
                ).setContentIntent(
                    mainPendingIntent,
                ).setStyle(
                    NotificationCompat.DecoratedCustomViewStyle(),
                ).setCustomContentView(
                    remoteViewsNormal,
                ).setCustomBigContentView(
                    remoteViewsBig,
                ).setOngoing(
                    isDailyNotification,
                ).build()

        // Uses the same id as showCmpNotificationAlt, so this replaces any notification that
        // either variant posted.
        notificationManager.notify(CMP_NOTIFICATION_ID, notification)
    }

    /**
     * Identical to showCmpNotification except for the _style_2 title and content strings.
     */
    fun showCmpNotificationAlt(isDailyNotification: Boolean) {
        val remoteViewsNormal =
            RemoteViews(
                appContext.packageName,
                R.layout.layout_custom_valentine_big_notify,
            )
        val remoteViewsBig =
            RemoteViews(
                appContext.packageName,
                R.layout.layout_big_lock_screen,
            )

        val title = appContext.getString(R.string.c_title_big_noti_style_2)
        val content = appContext.getString(R.string.c_content_big_noti_style_2)

        remoteViewsNormal.setTextViewText(R.id.title, title)
        remoteViewsNormal.setTextViewText(R.id.content, content)
        remoteViewsBig.setTextViewText(R.id.title, title)
        remoteViewsBig.setTextViewText(R.id.content, content)

        val mainIntent =
            Intent(
                appContext,
                SplashActivity::class.java,
            ).apply {
                putExtra(
                    KEY_NOTIFICATION_ID,
                    CMP_NOTIFICATION_ID,
                )
            }
        val mainPendingIntent =
            PendingIntent.getActivity(
                appContext,
                CMP_PENDING_INTENT_REQUEST_CODE,
                mainIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_MUTABLE,
            )

        val notification =
            NotificationCompat
                .Builder(
                    appContext,
                    CHANNEL_CMP,
                ).setSmallIcon(
                    com.elrino.artimindchatbox.R.drawable.ic_app_icon_notify,
                ).setContentIntent(
                    mainPendingIntent,
                ).setStyle(
                    NotificationCompat.DecoratedCustomViewStyle(),
                ).setCustomContentView(
                    remoteViewsNormal,
                ).setCustomBigContentView(
                    remoteViewsBig,
                ).setOngoing(
                    isDailyNotification,
                ).build()

        // Shares id 2200 and request code 250 with showCmpNotification, so the two variants never
        // appear together.
        notificationManager.notify(CMP_NOTIFICATION_ID, notification)
    }
}
