package app.aigenerate.config

import android.app.Activity
import android.content.ComponentName
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import androidx.startup.InitializationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandIn

/** Each time the app comes to the front, the server time that App set up (AiGenerateConfig) is fetched again. */
@RunWith(StandIn.Runner::class)
class BackgroundDataJobTest {
    @Test
    fun resumingTheAppPutsTheServerTimeOnTheServerClock() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric creates no providers and binds services with no binder: start the manifest's startup provider
        // (it starts the process lifecycle) and give Firebase Sessions' client a service to talk to, as a device does.
        Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"),
            Messenger(Handler(Looper.getMainLooper())).binder)
        AiGenerateConfig.setServerTime(System.currentTimeMillis() + 86_400_000L)

        Robolectric.buildActivity(Activity::class.java).setup()
        val deadline = System.currentTimeMillis() + 20_000
        while (Math.abs(AiGenerateConfig.serverTime - System.currentTimeMillis()) > 60_000 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(Math.abs(AiGenerateConfig.serverTime - System.currentTimeMillis()) < 60_000)
    }
}
