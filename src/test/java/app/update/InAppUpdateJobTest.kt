package app.update

import android.app.Activity
import android.content.Context
import android.os.Looper
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * In-app update: the home's check offers an optional update once per new version (the remote limit 1)
 * as a flexible flow, a forced one every time as an immediate flow, and nothing when updates are off or
 * Play has none. Play's own fake update manager answers in place of the store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [InAppUpdateJobTest.PlayStore::class], instrumentedPackages = ["com.google.android.play.core.appupdate"])
class InAppUpdateJobTest {

    /** The store the update helper asks: Play's fake. */
    @Implements(AppUpdateManagerFactory::class)
    class PlayStore {
        companion object {
            lateinit var play: FakeAppUpdateManager

            @JvmStatic
            @Implementation
            fun create(context: Context): AppUpdateManager = play
        }
    }

    @Test
    fun optionalUpdateIsOfferedOncePerVersionAndAForcedOneEachTime() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val controller = InAppUpdateController.getInstance(activity)
        val answers = mutableListOf<Boolean>()
        fun check(style: String, version: Int?): FakeAppUpdateManager {
            val play = FakeAppUpdateManager(activity).apply {
                if (version == null) setUpdateNotAvailable() else setUpdateAvailable(version)
            }
            PlayStore.play = play
            controller.setUpdateStyle(style, 1)
            controller.checkUpdate(activity) { answers += it }
            shadowOf(Looper.getMainLooper()).idle()
            return play
        }

        assertEquals(AppUpdateType.FLEXIBLE, check("optional_update", 41).typeForUpdateInProgress)
        // the same version again: its one showing is used up
        assertFalse(check("optional_update", 41).isConfirmationDialogVisible)
        // a newer version starts its count again
        assertEquals(AppUpdateType.FLEXIBLE, check("optional_update", 42).typeForUpdateInProgress)
        assertEquals(AppUpdateType.IMMEDIATE, check("force_update", 42).typeForUpdateInProgress)
        assertFalse(check("force_update", null).isConfirmationDialogVisible)
        assertFalse(check("off_pop_up_update", 43).isConfirmationDialogVisible)
        assertEquals(listOf(true, false, true, true, false, false), answers)
    }
}
