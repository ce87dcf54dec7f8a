/*
 * Drives the photo-expand flow end to end under Robolectric. A 160x120 PNG written to the app
 * cache passes from the intro, through the photo selection's camera result, to the expand,
 * generating and result screens. Each next screen is built from the intent the previous one
 * started, and the test polls the main looper through waitFor because media store queries, bitmap
 * loading and the outpaint call answer later. The first test checks that the 4:3 photo comes back
 * as a 160x160 image with its centre kept and red around it, and that the copy written to the
 * media store matches. The second checks that closing the ResultActivity screen leaves no fragment
 * tagged DialogGeneratingPhoto.
 */
package com.elrino.artimindchatbox.classes.main.synevan.ui.expand

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.databinding.HomeScreenBinding
import app.di.ResourceIds
import app.synevan.result.ResultActivity
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.camerax.CameraXTakePhotoActivity
import com.elrino.artimindchatbox.classes.main.ui.adapter.AIGeneratorSelectionAdapter
import com.elrino.artimindchatbox.classes.main.ui.synevan.intro.SyneVanIntroActivity
import com.elrino.artimindchatbox.classes.main.synevan.ui.generating.SyneVanGeneratingActivity
import com.elrino.artimindchatbox.classes.main.synevan.ui.result.SyneVanResultActivity
import com.elrino.artimindchatbox.classes.main.synevan.ui.save.SyneVanSaveSuccessActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandIn

/** Photo expand: the intro, the selection's photo, the expand screen's generate button, the generating screen's outpaint call, the result screen's save. */
@RunWith(StandIn.Runner::class)
class ExpandJobTest {

    /**
     * Polls up to 300 times. Each round drains the main looper's queued tasks, returns the first
     * non-null value of what, and otherwise sleeps 20 ms so background threads can post their
     * answers. After about 6 seconds of sleeping it gives up with null, which the callers' !! turn
     * into a failure.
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
    fun theExpandedPhotoIsTheInputGrownToTheChosenRatio() {
        val app = RuntimeEnvironment.getApplication()
        // A 4:3 red photo with a blue centre; the default ratio is 1:1.
        val input = File(app.cacheDir, "expand-input.png")
        // The blue 20x20 square covers x 70..89 and y 50..69, so it sits on the photo's centre
        // (80, 60); growing 160x120 to 1:1 needs 40 more rows.
        val photo = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.RED)
            for (x in 70 until 90) for (y in 50 until 70) setPixel(x, y, Color.BLUE)
        }
        // PNG is lossless, so the red and blue pixels read back unchanged when the app decodes the
        // file.
        input.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // The intro opens the photo selection for expand; the photo taken with its camera item goes to expand.
        val intro = Robolectric.buildActivity(SyneVanIntroActivity::class.java).setup().get()
        // The started intent is only recorded by the shadow, not run, so the next line rebuilds
        // the target activity from the intent's class name with the same intent.
        intro.findViewById<View>(R.id.sliderCardBottomLayout).performClick()
        val open = shadowOf(intro).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val selection = Robolectric.buildActivity(Class.forName(open.component!!.className) as Class<Activity>, open).setup().get()
        // The selection lists its photos once the media store query, run in the background, answers.
        val list = photoList(selection.window.decorView)!!
        // The list gets no layout pass on its own here, so each poll measures it and lays it out
        // at 600x600 until the view holder for position 0 exists.
        waitFor { list.apply { measure(0, 0); layout(0, 0, 600, 600) }.findViewHolderForAdapterPosition(0) }!!
            .itemView.performClick()
        val camera = shadowOf(selection).nextStartedActivity
        // The camera screen's answer is delivered by hand: RESULT_OK with only the file's name,
        // not its path, under ARG_NAME_FILE, after which the selection starts the expand screen.
        shadowOf(selection).receiveResult(camera, Activity.RESULT_OK, Intent().putExtra(CameraXTakePhotoActivity.ARG_NAME_FILE, input.name))
        val expandIntent = shadowOf(selection).nextStartedActivity
        assertEquals(ExpandActivity::class.java.name, expandIntent.component?.className)

        val expand = Robolectric.buildActivity(ExpandActivity::class.java, expandIntent).setup().get()
        // The generate button is clicked only once the view model's bitmapLiveData is non-null, so
        // the click happens after the photo has loaded.
        waitFor { ViewModelProvider(expand)[ExpandViewModel::class.java].bitmapLiveData.value }
        expand.findViewById<View>(ResourceIds.generateButton).performClick()
        val generating = shadowOf(expand).nextStartedActivity
        assertEquals(SyneVanGeneratingActivity::class.java.name, generating.component?.className)
        // A second nextStartedActivity that is null shows the single click started exactly one
        // generating screen.
        assertNull("the generating screen was opened twice", shadowOf(expand).nextStartedActivity)

        val screen = Robolectric.buildActivity(SyneVanGeneratingActivity::class.java, generating).setup().get()
        // The generating screen starts its work on setup; the poll waits until it has started the
        // result screen.
        val result = waitFor { shadowOf(screen).nextStartedActivity }
        assertEquals(SyneVanResultActivity::class.java.name, result?.component?.className)
        // ARG_PHOTO_GENERATED carries a file path. If the 40 added rows split 20 above and 20
        // below, the blue square moves to y 70..89, so (80, 80) is blue, and y 30 is original row
        // 10, which is red.
        val expanded = BitmapFactory.decodeFile(result!!.getStringExtra("ARG_PHOTO_GENERATED"))
        assertEquals(160, expanded.width)
        assertEquals(160, expanded.height)
        assertEquals(Color.BLUE, expanded.getPixel(80, 80))
        assertEquals(Color.RED, expanded.getPixel(80, 30))

        // The result screen's standard download writes the expanded photo (watermarked at its top right)
        // into the media store, whose first insert is .../1, and opens the saved screen.
        val saved = ByteArrayOutputStream()
        val savedUri = Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1")
        // registerOutputStream makes the app's write to that uri land in saved, whose bytes are
        // decoded below.
        shadowOf(app.contentResolver).registerOutputStream(savedUri, saved)
        val resultScreen = Robolectric.buildActivity(SyneVanResultActivity::class.java, result).setup().get()
        resultScreen.findViewById<View>(R.id.bottom_container).performClick()
        // Moves the clock on 600 ms so steps the click posted with a delay run before polling for
        // the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val saveSuccess = waitFor { shadowOf(resultScreen).nextStartedActivity }
        assertEquals(SyneVanSaveSuccessActivity::class.java.name, saveSuccess?.component?.className)
        // The saved screen receives the media store uri under "resultUri", which must be the one
        // the write went to.
        assertEquals(savedUri.toString(), saveSuccess!!.getStringExtra("resultUri"))
        val savedPhoto = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size())
        // Only the size and the centre pixel are checked, so the watermark in the top-right corner
        // does not affect these asserts.
        assertEquals(160 to 160, savedPhoto.width to savedPhoto.height)
        assertEquals(Color.BLUE, savedPhoto.getPixel(80, 80))
    }

    @Test
    fun theOutpaintResultsRatioSaveWithoutARatioLeavesNoGeneratingDialog() {
        // ResultActivity is built with no intent; its HomeScreenBinding is found on the first
        // child of the content view.
        val screen = Robolectric.buildActivity(ResultActivity::class.java).setup().get()
        DataBindingUtil.findBinding<HomeScreenBinding>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
            .closeIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the looper idles, no DialogGeneratingPhoto fragment may remain in the fragment
        // manager.
        assertNull(screen.supportFragmentManager.findFragmentByTag("DialogGeneratingPhoto"))
    }

    /**
     * Depth-first search, children in order, for the first RecyclerView whose adapter is an
     * AIGeneratorSelectionAdapter; it returns null when none is in the tree.
     */
    private fun photoList(view: View): RecyclerView? = when {
        view is RecyclerView && view.adapter is AIGeneratorSelectionAdapter -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { photoList(view.getChildAt(it)) }
        else -> null
    }
}
