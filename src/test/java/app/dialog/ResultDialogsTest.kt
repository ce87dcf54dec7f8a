/*
 * Shows each dialog on an AppCompatActivity and binds generated bindings to the dialog's layout
 * root to read its texts and click its buttons. ConfirmDialog must place its four strings and, on
 * a discard click, run only the discard action once and then dismiss. ExitSaveDialog must run save
 * from its footer and hide the reward icon by default. After the home-fourth native banner flag is
 * set to false, a new ExitSaveDialog must show that icon.
 */
package app.dialog

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.HeaderRowBinding
import app.ui.binding.ItemImageBinding2
import com.elrino.artimindchatbox.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The result screens' confirm and exit-save dialogs, opened from a plain host until those screens build. */
@RunWith(RobolectricTestRunner::class)
class ResultDialogsTest {

    private fun host() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun showsItsTextsAndRunsTheChosenActionOnceThenCloses() {
        val host = host()
        var saved = 0
        var discarded = 0
        // The four strings land in the binding's label, title, price and subtitle views, in that
        // order.
        val dialog = ConfirmDialog(host, { saved++ }, { discarded++ }, "Save?", "Keep this image", "Save", "Discard")
        dialog.show()
        // The dialog's layout root is the first child of the content frame, and that is the view
        // the binding attaches to.
        val binding = HeaderRowBinding.bind(dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals("Save?", binding.label.text.toString())
        assertEquals("Keep this image", binding.title.text.toString())
        assertEquals("Save", binding.price.text.toString())
        assertEquals("Discard", binding.subtitle.text.toString())
        assertTrue(dialog.isShowing)

        binding.subtitle.performClick()
        assertEquals(0, saved)
        assertEquals(1, discarded)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun exitSaveShowsTheRewardBadgeOnlyWhenRewardedDownloadsAreOnAndTheBannerFlagOff() {
        val host = host()
        // AppPreferences is set up before building ExitSaveDialog, since the dialog's badge
        // depends on a stored preference.
        AppPreferences.init(host.applicationContext)
        var saved = 0
        val dialog = ExitSaveDialog(host, {}, { saved++ })
        dialog.show()
        var binding = ItemImageBinding2.bind(dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // With the default preferences the reward icon stays hidden.
        assertFalse(binding.iconImage.isShown)
        binding.footerLayout.performClick()
        assertEquals(1, saved)
        assertFalse(dialog.isShowing)

        AppPreferences.getInstance().setNativeBannerHomeFourth(false)
        // A fresh dialog is built after the flag changes, and this one shows the reward icon.
        val rewarded = ExitSaveDialog(host, {}, {})
        rewarded.show()
        binding = ItemImageBinding2.bind(rewarded.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertTrue(binding.iconImage.isShown)
    }
}
