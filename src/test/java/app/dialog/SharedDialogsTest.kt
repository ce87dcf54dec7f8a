/*
 * Drives three screens under Robolectric and checks that tapping given views opens particular
 * dialogs. Plain Dialog subclasses are checked through ShadowDialog's latest dialog, while
 * DialogFragments are checked through the screen's fragment manager after the main looper has been
 * idled. Each check dismisses what it found, so the next tap starts with nothing showing. Views
 * are reached through data bindings, found from the content view's first child or from an attached
 * fragment. Some screens need a result file or an intent extra to be in place before they are
 * built.
 */
package app.dialog

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.analytics2.PhotoManager
import app.databinding.HomeScreenBinding
import app.databinding.OutPaintBinding
import app.di.ResourceIds
import app.dialog3.AnimatedMessageDialog
import app.dialog3.PromptInputDialog
import app.ui.binding.CropEditorBinding
import app.ui.binding.ResultCardBinding
import com.elrino.artimindchatbox.classes.india.result.INGenerateResultActivity
import com.elrino.artimindchatbox.classes.main.enhance.preview.EnhancePreviewActivity
import com.elrino.artimindchatbox.classes.main.synevan.ui.expand.ExpandActivity
import com.elrino.artimindchatbox.classes.main.synevan.ui.result.SyneVanResultActivity
import com.elrino.artimindchatbox.utils.AppPreferences
import dialogs.UpgradeDialog
import dialogs.WatermarkDialog
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Each shared dialog that a screen in the build shows opens from that screen through its own action (the app.dialog
 * confirm and exit-save dialogs are in ResultDialogsTest).
 */
@RunWith(RobolectricTestRunner::class)
class SharedDialogsTest {

    /**
     * Runs before each test and replaces the process-wide default handler, so an exception on a
     * background thread is printed rather than ending the run.
     */
    @Before
    fun printBackgroundThrows() {
        // Firebase's session client throws on its own thread under Robolectric: printed, not fatal.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    /**
     * Runs the queued main-looper tasks, such as fragment transactions and posted callbacks, so
     * that their effects are visible to the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Resets ShadowDialog first, so a dialog from an earlier check cannot pass for this action's
     * dialog. It passes only if the newest dialog is a T and is showing, then dismisses it. If the
     * action shows nothing, the latest dialog is null and the message prints null.
     */
    private inline fun <reified T : Dialog> assertShows(action: () -> Unit) {
        ShadowDialog.reset()
        action()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("${T::class.simpleName} is not showing: $dialog", dialog is T && dialog.isShowing)
        dialog.dismiss()
    }

    /**
     * Passes only when exactly one T is attached and its dialog is showing. singleOrNull gives
     * null for zero or two, which fails the assert before the !! is reached. dismissNow removes
     * the fragment at once, so a later check finds no leftover.
     */
    private inline fun <reified T : DialogFragment> assertShowsFragment(screen: AppCompatActivity, action: () -> Unit) {
        action()
        idle()
        val shown = screen.supportFragmentManager.fragments.filterIsInstance<T>().singleOrNull()
        assertTrue("${T::class.simpleName} is not showing", shown?.dialog?.isShowing == true)
        shown!!.dismissNow()
    }

    /**
     * Takes the binding of the view set as content; the !! throws if that view was not inflated
     * through data binding.
     */
    private inline fun <reified B : ViewDataBinding> bindingOf(screen: AppCompatActivity): B =
        DataBindingUtil.findBinding<B>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    @Test
    fun theIndiaResultScreenShowsItsRegenerateWatermarkLoadingAndStyleDialogs() {
        // A one-byte file is enough to give the screen a result at the path; nothing here decodes
        // it.
        val result = File(RuntimeEnvironment.getApplication().cacheDir, "result.png").apply { writeBytes(ByteArray(1)) }
        // PhotoManager is shared singleton state, and the screen reads the result path from it, so
        // the path must be set before setup.
        PhotoManager.getInstance().resultPath = result.path
        val screen = Robolectric.buildActivity(INGenerateResultActivity::class.java).setup().get()
        idle()
        // The card binding belongs to the first attached fragment that has a view, not to the
        // activity itself.
        val card = DataBindingUtil.getBinding<ResultCardBinding>(screen.supportFragmentManager.fragments.first { it.view != null }.requireView())!!
        assertShows<ResultBottomSheet> { card.badgeImage.performClick() }
        assertShows<WatermarkDialog> { card.iconImage.performClick() }
        // The download's loading dialog shows until the download ends (which may already have happened).
        ShadowDialog.reset()
        card.primaryButton.performClick()
        // Only the type is checked, with no isShowing, because the loading dialog may already be
        // closed.
        assertTrue(ShadowDialog.getLatestDialog() is app.ui.dialog.LoadingDialog)
        assertShowsFragment<ChooseStyleDialogFragment>(screen) { screen.findViewById<View>(ResourceIds.tvViewMoreStyle).performClick() }
    }

    @Test
    fun theOutpaintResultScreenShowsItsSaveLoadingAndExitDialogs() {
        val app = RuntimeEnvironment.getApplication()
        val result = File(app.cacheDir, "outpaint.png").apply { writeBytes(ByteArray(1)) }
        val screen = Robolectric.buildActivity(
            SyneVanResultActivity::class.java,
            Intent(app, SyneVanResultActivity::class.java).putExtra("ARG_PHOTO_GENERATED", result.path)
        ).setup().get()
        val binding = bindingOf<HomeScreenBinding>(screen)
        // Outside the US the remove-watermark action asks how to save; a download shows the loading dialog.
        assertShows<app.dialog3.NativeAdDialog> { binding.textFour.performClick() }
        assertShows<AnimatedMessageDialog> { binding.bottomContainer.performClick() }
        // In the US, leaving an unsaved result asks to confirm.
        AppPreferences.getInstance().setUserGroupCountry("US")
        // The country is set only after the first two checks, so those ran with whatever group was
        // stored before.
        assertShows<app.dialog3.ConfirmDialog> { binding.backIcon.performClick() }
    }

    @Test
    fun theExpandAndEnhanceScreensShowTheirPromptAndUpgradeDialogs() {
        val expand = Robolectric.buildActivity(ExpandActivity::class.java).setup().get()
        // The ExpandActivity needs no extras here; the prompt field sits inside the generate-ratio
        // layout.
        assertShows<PromptInputDialog> { bindingOf<OutPaintBinding>(expand).generateRatioLayout.promptText.performClick() }

        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.cacheDir, "enhance.png")
        // Writes a decodable 8x8 PNG, because the enhance screen is given this file's path through
        // its intent extra.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val enhance = Robolectric.buildActivity(
            EnhancePreviewActivity::class.java,
            Intent(app, EnhancePreviewActivity::class.java).putExtra("CROP_IMAGE_EXTRA_BUNDLE", photo.path)
        ).setup().get()
        // UpgradeDialog is a DialogFragment, so it is checked through the enhance screen's own
        // fragment manager.
        assertShowsFragment<UpgradeDialog>(enhance) { bindingOf<CropEditorBinding>(enhance).stickerLayout.performClick() }
    }
}
