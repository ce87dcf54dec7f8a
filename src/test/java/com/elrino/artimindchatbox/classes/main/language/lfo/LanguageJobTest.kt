/*
 * Checks that picking a language on the first-open screen or on the in-app language screen stores
 * its code and starts the next screen in that locale. clickRow lays out a RecyclerView by hand and
 * clicks the row showing a given string; idle runs posted main-looper work between steps. Stored
 * codes are read back through PrefsStore under "LanguageAppCode", whose default "en" means nothing
 * was stored. Locales are checked on a screen built afterwards from the started intent or freshly.
 */
package com.elrino.artimindchatbox.classes.main.language.lfo

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PrefsStore
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.india.home.HomeActivity
import com.elrino.artimindchatbox.classes.main.MainActivity
import com.elrino.artimindchatbox.classes.main.onboard.OnBoardingByStepActivity
import com.elrino.artimindchatbox.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A language chosen on the first-open screen or in the settings' language screen is stored and applied. */
@RunWith(RobolectricTestRunner::class)
class LanguageJobTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun clickRow(list: RecyclerView, name: String) {
        // Measures and lays out the list at 1080×6000 so its adapter binds rows as children; the
        // tall height lets all rows be laid out.
        list.measure(0, 0); list.layout(0, 0, 1080, 6000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { row -> row.hasText(name) }.performClick()
        idle()
    }

    /**
     * Collects into a list every view under this one that findViewsWithText matches for the given
     * text.
     */
    private fun View.hasText(text: String) =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    @Test
    fun aFirstOpenChoiceIsStoredAndTheNextScreenShowsIt() {
        val activity = Robolectric.buildActivity(LanguageFirstOpenActivity::class.java).setup().get()
        idle()
        clickRow(activity.findViewById(R.id.recyclerList), activity.getString(R.string.languageFrench))
        activity.findViewById<View>(R.id.img_item_icon).performClick()
        idle()

        // The result is "fr" only if a code was stored, since the default read back is "en".
        assertEquals("fr", PrefsStore(activity).getString("LanguageAppCode", "en"))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OnBoardingByStepActivity::class.java.name, next.component?.className)
        val onboarding = Robolectric.buildActivity(OnBoardingByStepActivity::class.java, next).setup().get()
        // The onboarding screen is built from the started intent and must already use the stored
        // French locale.
        assertEquals("fr", onboarding.resources.configuration.locales[0].language)
    }

    @Test
    fun inTheUsNothingIsPreselectedSoApplyingWaitsForAChoice() {
        // With the user group set to "US", the list starts with no row selected.
        AppPreferences.getInstance().setUserGroupCountry("US")
        val activity = Robolectric.buildActivity(LanguageFirstOpenActivity::class.java).setup().get()
        idle()
        val apply = activity.findViewById<View>(R.id.img_item_icon)
        apply.performClick()
        assertEquals(activity.getString(R.string.pleaseSelectLanguage), ShadowToast.getTextOfLatestToast())
        // The apply click without a choice shows a toast and starts nothing.
        assertNull(shadowOf(activity).nextStartedActivity)

        clickRow(activity.findViewById(R.id.recyclerList), activity.getString(R.string.languageSpanish))
        apply.performClick()
        idle()
        assertEquals("es", PrefsStore(activity).getString("LanguageAppCode", "en"))
        assertNotNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun anInAppChoiceFromTheSettingsIsStoredAndHomeFollows() {
        // In MainActivity the left panel opens the language screen, which uses the same list id
        // and a different French label than the first-open screen.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.findViewById<View>(R.id.main_left_panel).performClick()
        idle()
        clickRow(activity.findViewById(R.id.recyclerList), activity.getString(R.string.languageFr))
        activity.findViewById<View>(R.id.nextIcon).performClick()
        idle()

        assertEquals("fr", PrefsStore(activity).getString("LanguageAppCode", "en"))
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Settings opened again read the stored code back: the screen is in French and its language row names French.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("fr", again.resources.configuration.locales[0].language)
        assertEquals(again.getString(R.string.languageFr), again.findViewById<TextView>(R.id.main_caption_two).text)
    }
}
