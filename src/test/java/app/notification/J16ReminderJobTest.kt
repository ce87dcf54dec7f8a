package app.notification

import android.app.AlarmManager
import android.app.NotificationManager
import android.os.Looper
import com.elrino.artimindchatbox.classes.main.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J16: a reminder scheduled through NotificationScheduler fires at its alarm, AlarmReceiver posts its notification,
 * and tapping the notification opens the splash with the reminder's type (the splash routes on it).
 */
@RunWith(RobolectricTestRunner::class)
class J16ReminderJobTest {

    @Test
    fun aScheduledReminderFiresItsNotificationAndItsTapOpensTheSplashWithItsType() {
        val app = RuntimeEnvironment.getApplication()
        NotificationScheduler.getInstance(app).scheduleNotificationAlarm("NOTIFICATION_DOWNLOAD")
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        shadowOf(Looper.getMainLooper()).idle()

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        posted.contentIntent.send()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, opened.component?.className)
        assertEquals("NOTIFICATION_DOWNLOAD", opened.getStringExtra("KEY_NOTIFICATION_TYPE"))
    }
}
