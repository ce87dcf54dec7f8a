/*
 * Drives the enhance feature end to end under Robolectric, with one test for the whole path and
 * two for the preview screen alone. Each test writes a PNG into the app's cache dir and calls
 * ActivityNavigator to open the preview from a bare Activity. Every later screen is built from the
 * intent that the screen before it started, read with nextStartedActivity, so the screens must be
 * built in this order. Work off the main thread is awaited by waitFor, which keeps idling the main
 * looper. Assertions check sizes and pixel brightness, not exact pixels.
 */
package com.elrino.artimindchatbox.classes.main.enhance.loading

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.analytics2.PhotoManager
import app.countdown.ActivityNavigator
import app.di.ResourceIds
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.enhance.preview.EnhancePreviewActivity
import com.elrino.artimindchatbox.classes.main.enhance.preview.EnhancePreviewViewModel
import com.elrino.artimindchatbox.classes.main.enhance.result.EnhanceResultActivity
import com.elrino.artimindchatbox.classes.main.enhance.result.ResultEnhanceViewModel
import com.elrino.artimindchatbox.classes.main.enhance.savesuccess.EnhanceSaveSuccessfullyActivity
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandIn

/** Enhance: the preview crops the photo, the loading screen enhances it, the result screen shows both and saves. */
@RunWith(StandIn.Runner::class)
class EnhanceJobTest {

    /**
     * Polls up to 300 times and returns the first non-null value of what, or null. Each round
     * first idles the main looper so posted callbacks run, then sleeps 20 ms so background threads
     * can progress. That gives about 6 s of sleeping in all, and callers fail with !! or an
     * assertion on null.
     */
    private fun <T> waitFor(what: () -> T?): T? {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun theCroppedPhotoIsEnhancedToTwiceItsSizeAndSaved() {
        val app = RuntimeEnvironment.getApplication()
        // A white 3:2 photo with a black square in its middle; the preview crops it 1:1.
        val input = File(app.cacheDir, "enhance-input.png")
        // The square covers x 20–39 and y 10–29, so its centre matches the photo's centre (30,
        // 20), and a centred square crop keeps it in the middle.
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.WHITE)
            for (x in 20 until 40) for (y in 10 until 30) setPixel(x, y, Color.BLACK)
        }.also { bitmap -> input.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }

        // This plain Activity only catches the intent that openEnhancePreview starts, so the
        // preview is built from that intent with its extras.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator.getInstance().openEnhancePreview(caller, input.absolutePath, false)
        val preview = Robolectric.buildActivity(EnhancePreviewActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Generate: an unpaid user is offered the upgrade, and "maybe later" goes on after the ad.
        preview.findViewById<View>(R.id.leftAction).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // If no dialog has this tag, the cast of null throws and fails the test here.
        val upgrade = preview.supportFragmentManager.findFragmentByTag("UpgradeDialog") as DialogFragment
        upgrade.requireView().findViewById<View>(R.id.stat_subtitle).performClick()
        // nextStartedActivity pops the intent it returns, so the next assertion sees only a second
        // start.
        val loading = waitFor { shadowOf(preview).nextStartedActivity }
        assertEquals(EnhanceLoadingActivity::class.java.name, loading?.component?.className)
        assertNull("the loading screen was opened twice", shadowOf(preview).nextStartedActivity)

        val screen = Robolectric.buildActivity(EnhanceLoadingActivity::class.java, loading).setup().get()
        // Setup only starts the loading screen; the enhancement runs on its own, so this polls
        // until the result screen is started.
        val opened = waitFor { shadowOf(screen).nextStartedActivity }
        assertEquals(EnhanceResultActivity::class.java.name, opened?.component?.className)

        val result = Robolectric.buildActivity(EnhanceResultActivity::class.java, opened).setup().get()
        // resultBitmaps holds a pair, cropped first and enhanced second, and stays null until the
        // result screen has both.
        val (cropped, enhanced) = waitFor { ViewModelProvider(result)[ResultEnhanceViewModel::class.java].resultBitmaps.value }!!
        assertEquals(cropped.width, cropped.height)
        // For example, a 40×40 crop must come back as 80×80.
        assertEquals(2 * cropped.width to 2 * cropped.height, enhanced.width to enhanced.height)
        // The black square stays in the middle, the white around it (the crop is a JPEG: near colours).
        assertTrue(Color.red(enhanced.getPixel(enhanced.width / 2, enhanced.height / 2)) < 60)
        // The pixel at (2, 2) lies in the white border; thresholds on the red channel alone tell
        // dark from light.
        assertTrue(Color.red(enhanced.getPixel(2, 2)) > 200)

        // Its standard download saves the enhanced photo into the media store (first insert: .../1), then the saved screen.
        val saved = ByteArrayOutputStream()
        val savedUri = Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1")
        // Writes the app makes to this Uri land in saved, so the test can decode exactly the bytes
        // that were stored.
        shadowOf(app.contentResolver).registerOutputStream(savedUri, saved)
        result.findViewById<View>(ResourceIds.enhanceSecondPanel).performClick()
        val saveSuccess = waitFor { shadowOf(result).nextStartedActivity }
        assertEquals(EnhanceSaveSuccessfullyActivity::class.java.name, saveSuccess?.component?.className)
        // The saved screen receives the media store Uri as a string, not a file path.
        assertEquals(savedUri.toString(), saveSuccess!!.getStringExtra("ARG_RESULT_PATH"))
        val savedPhoto = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size())
        // The standard download is four fifths of the enhanced size.
        assertEquals(enhanced.width * 4 / 5 to enhanced.height * 4 / 5, savedPhoto.width to savedPhoto.height)
    }

    @Test
    fun thePreviewOpensWithNeitherAPathNorAPickedPhoto() {
        // Clearing the shared PhotoManager photo leaves the preview with no source at all; the
        // test only requires that it still reaches RESUMED.
        PhotoManager.getInstance().photo = null
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator.getInstance().openEnhancePreview(caller, null, false)
        val preview = Robolectric.buildActivity(EnhancePreviewActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        assertEquals(Lifecycle.State.RESUMED, preview.lifecycle.currentState)
    }

    @Test
    fun choosingAnotherCropRatioPublishesIt() {
        val input = File(RuntimeEnvironment.getApplication().cacheDir, "enhance-ratio.png")
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888)
            .also { bitmap -> input.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator.getInstance().openEnhancePreview(caller, input.absolutePath, false)
        val preview = Robolectric.buildActivity(EnhancePreviewActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val viewModel = ViewModelProvider(preview)[EnhancePreviewViewModel::class.java]
        // Waits until the resized bitmap exists, so the screen has finished loading before the
        // collector subscribes.
        waitFor { viewModel.uiState.value.resizedBitmap }
        val published = mutableListOf<String>()
        // With Dispatchers.Unconfined the collector runs at once on this thread: it records the
        // current ratio right away, and the click's update synchronously.
        preview.lifecycleScope.launch(Dispatchers.Unconfined) { viewModel.uiState.collect { published += it.selectedRatio.ratioTitle } }
        // The 4:5 option.
        preview.findViewById<View>(R.id.secondOption).performClick()
        // distinct drops repeated titles from emissions where other state fields changed but the
        // ratio did not.
        assertEquals(listOf("1:1", "4:5"), published.distinct())
    }
}
