/*
 * Checks the settings rows in MainActivity: the centre and right rows open the privacy and terms
 * links with ACTION_VIEW, and the left row moves the nav host to the language screen. The first
 * click runs with no activity able to take the link, so nothing starts and an error toast shows.
 * After that, a resolve entry is registered for each URL so the package manager reports a handler.
 */
package com.elrino.artimindchatbox.classes.main.settings

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.navigation.findNavController
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The settings screen in MainActivity opens the language screen, and its privacy and terms rows their links. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {
    /**
     * The two URLs that the centre and right rows must open, compared with the started intent's
     * data string.
     */
    private val privacy = "https://app-docs.example/privacy-policy"
    private val terms = "https://app-docs.example/terms-of-service"

    @Test
    fun theRowsOpenTheLanguageScreenAndTheLegalLinks() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shadow = shadowOf(activity)
        // Idles the main looper after each click so that posted work and navigation finish before
        // assertions.
        fun click(id: Int) {
            activity.findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        // With no browser on the device the link is not started and a toast says so.
        click(R.id.main_center_panel)
        assertNull(shadow.nextStartedActivity)
        assertEquals(activity.getString(R.string.error_open_link), ShadowToast.getTextOfLatestToast())

        // Each entry makes the package manager resolve ACTION_VIEW for that exact URL, so the app
        // sees an activity that can open it.
        for (url in listOf(privacy, terms)) {
            shadowOf(activity.packageManager).addResolveInfoForIntent(
                Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        }
        click(R.id.main_center_panel)
        // nextStartedActivity pops the intent, so each row is checked against only the start its
        // own click caused.
        assertEquals(Intent.ACTION_VIEW to privacy, shadow.nextStartedActivity.let { it.action to it.dataString })
        click(R.id.main_right_panel)
        assertEquals(Intent.ACTION_VIEW to terms, shadow.nextStartedActivity.let { it.action to it.dataString })

        click(R.id.main_left_panel)
        // The left row navigates within MainActivity's nav host instead of starting an activity.
        assertEquals(R.id.languageFragment,
            activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }
}
