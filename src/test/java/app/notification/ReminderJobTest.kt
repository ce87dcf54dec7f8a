/*
 * Checks reminder notifications from start to end under Robolectric. NotificationScheduler sets an
 * alarm, the shadow AlarmManager fires it, and after the main looper is idled the test inspects
 * the posted notification or the next alarm. Preferences seed the daily style, and shadows set the
 * permission, keyguard lock and connectivity before the scheduler runs. The last test follows a
 * notification tap through SplashActivity to HomeActivity and reads the permission the home
 * requests.
 */
package app.notification

import android.Manifest
import android.app.AlarmManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import app.notification.model.NotificationStyle
import app.reminder.model.StyleData
import com.elrino.artimindchatbox.classes.india.home.HomeActivity
import com.elrino.artimindchatbox.classes.main.splash.SplashActivity
import com.elrino.artimindchatbox.utils.AppPreferences
import com.google.gson.Gson
import java.time.Instant
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A reminder scheduled through NotificationScheduler fires at its alarm, AlarmReceiver posts its notification,
 * and tapping the notification opens the splash with the reminder's type (the splash routes on it); the home it
 * routes to asks for the permission that the notifications need.
 */
@RunWith(RobolectricTestRunner::class)
class ReminderJobTest {

    /** The scheduler is a process-wide singleton; each test has its own App, so it starts without one. */
    @Before
    fun forgetTheSchedulerOfAnEarlierApp() {
        // Reflection writes null into the static field named instance; a null receiver works only
        // because that field is static.
        NotificationScheduler::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun aScheduledReminderFiresItsNotificationAndItsTapOpensTheSplashWithItsType() {
        val app = RuntimeEnvironment.getApplication()
        // The single() below fails if this call schedules no alarm or more than one.
        NotificationScheduler.getInstance(app).scheduleNotificationAlarm("NOTIFICATION_DOWNLOAD")
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // The receiver's work is queued on the main looper, so the idle after firing is what lets
        // the notification be posted.
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        shadowOf(Looper.getMainLooper()).idle()

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // Sending the content intent starts its activity, which the shadow application records
        // rather than launches.
        posted.contentIntent.send()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, opened.component?.className)
        assertEquals("NOTIFICATION_DOWNLOAD", opened.getStringExtra("KEY_NOTIFICATION_TYPE"))
    }

    @Test
    fun withNothingStoredTheDailyReminderIsPlannedFromTheBundledContentAndShowsItsText() {
        val app = RuntimeEnvironment.getApplication()
        // The daily reminder reads its style from this stored JSON; only the first two values are
        // set, and the rest are null.
        AppPreferences.getInstance().setStyleNotificationDaily(Gson().toJson(StyleData("s1", "Anime", null, null, null)))
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Both are set before scheduling so that the posted notification's full-screen intent can
        // be read below.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)

        NotificationScheduler.getInstance(app).scheduleNotificationAlarm()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val alarm = alarms.scheduledAlarms.single()
        // The trigger time is read in the device's zone, so its hour picks the expected greeting.
        val at = Instant.ofEpochMilli(alarm.triggerAtMs).atZone(ZoneId.systemDefault())
        // Only hours 9 and 20 map to a greeting; an alarm at any other hour looks up null, and the
        // title check then fails unless the title is also null.
        val expected = mapOf(9 to "Good morning", 20 to "Good evening")
        assertEquals(0, at.minute)
        alarms.fireAlarm(alarm)
        shadowOf(Looper.getMainLooper()).idle()

        // Looks up the notification by id 20000 and reads the card from the intent saved in its
        // full-screen PendingIntent.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(20000)
        val card = shadowOf(posted.fullScreenIntent).savedIntent
            .getParcelableExtra("KEY_STYLE_OBJ", NotificationStyle::class.java)
        assertEquals(expected[at.hour], card?.title)
    }

    @Test
    fun aDailyReminderThatFiresOfflinePlansTheNextDailyReminder() {
        val app = RuntimeEnvironment.getApplication()
        AppPreferences.getInstance().setStyleNotificationDaily(Gson().toJson(StyleData("s1", "Anime", null, null, null)))
        NotificationScheduler.getInstance(app).scheduleNotificationAlarm()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Clearing the active network before the alarm fires makes the receiver see the device as
        // offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one alarm must be scheduled after firing: the next daily reminder.
        assertEquals(1, alarms.scheduledAlarms.size)
    }

    @Test
    fun theTwoDayReminderOpensTheHomeOnceTheSplashEndsAndTheHomeAsksForTheNotificationPermission() {
        val app = RuntimeEnvironment.getApplication()
        val tap = Intent(app, SplashActivity::class.java).putExtra("KEY_NOTIFICATION_TYPE", "NOTIFICATION_TWO_DAYS")
        // The tap's intent carries the type that the splash routes on.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        var home: Intent? = null
        // The splash's ad and billing waits end on the main looper, then it routes.
        repeat(20) {
            // Polls for up to 20 simulated seconds and stops once the splash has started an
            // activity; if it never does, home stays null and the check below fails.
            if (home == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                home = shadowOf(splash).nextStartedActivity
            }
        }
        assertEquals(HomeActivity::class.java.name, home?.component?.className)

        // The home is built from the splash's own intent, so it sees the same extras.
        val opened = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // lastRequestedPermission is null if the home asked for nothing, which the message below
        // then reports.
        val request = shadowOf(opened).lastRequestedPermission
        assertNotNull("the home asks for no permission", request)
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
    }
}
