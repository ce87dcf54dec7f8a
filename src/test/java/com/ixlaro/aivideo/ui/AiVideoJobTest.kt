/*
 * Launches the India and US video template screens the way their callers do, then reads the clip
 * files of the preview's timeline through reflection. Generated photos are small JPEGs written to
 * the cache dir, so their names show up in the clip paths. The clip names carry a ratio suffix,
 * and the photo scenes take the generated or selected image. Pressing play puts the timeline in
 * PLAYING, and the preview's GL host appears only once its surface is made available by hand.
 */
package com.ixlaro.aivideo.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.PhotoManager
import app.media3.BitmapEditor
import app.countdown.ActivityNavigator
import app.di.ViewIds
import com.elrino.artimindchatbox.data.model.PhotoGeneratedModel
import com.elrino.artimindchatbox.utils.AppPreferences
import com.ixlaro.aivideo.ui.india.INVideoTemplateActivity
import com.ixlaro.aivideo.ui.us.UsVideoTemplateActivity
import com.ixlaro.aivideo.ui.view.AiVideoView
import com.main.coreai.model.Photo
import com.main.coreai.model.StyleModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import playback.AspectRatio
import playback.AudioTimeline
import playback.PlaybackState
import preview.gl.PreviewController
import java.io.File

/** The AI video screens, opened as their callers open them, play a template made of the generated photos. */
@RunWith(RobolectricTestRunner::class)
class AiVideoJobTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Writes a 40 by 40 JPEG named after the argument and returns its path, so "oil" later appears
     * as oil_1_1.jpg in the clips.
     */
    private fun photo(name: String) = File(app.cacheDir, "$name.jpg").apply {
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, outputStream())
    }.path

    /**
     * Polls up to 150 times, idling the main looper and sleeping 20 ms each round, about three
     * seconds in all. A final read that is still null fails on the !!.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(150) {
            // Returns from await itself as soon as the value is non-null.
            read()?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return read()!!
    }

    /**
     * Reads a private field by reflection with an unchecked cast; null means the view has not set
     * it yet.
     */
    private fun <T> AiVideoView.field(name: String) =
        AiVideoView::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as T?

    /** The clip file names of the preview's timeline, once the template is in it. */
    private fun clipsOf(activity: Activity): List<String> {
        val preview = activity.findViewById<AiVideoView>(ViewIds.qbVideoPreview)
        // The preview's timeline is set asynchronously, so the field is polled until the template
        // has been loaded into it.
        val timeline = await { preview.field<AudioTimeline>("player") }
        return timeline.segments.map { it.clip.path.substringAfterLast('/') }
    }

    @Test
    fun indiaOpensFromTheNavigatorAndPlaysTheResultInTheTappedTemplate() {
        AppPreferences.instance.setUserGroupCountry("IN")
        // The India screen reads the original, cropped and result paths from this shared
        // PhotoManager, not from intent extras.
        PhotoManager.getInstance().apply {
            photo = Photo("origin.jpg", photo("origin"), null, null)
            imagePath = photo("cropped")
            resultPath = photo("result")
        }
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The activity is named by class string with ratio "4:5"; the caller only starts it, so
        // the test captures the intent and builds the screen itself.
        ActivityNavigator.getInstance().openExternalEditor(
            caller, "com.ixlaro.aivideo.ui.india.INVideoTemplateActivity", "4:5", bundleOf("style_name" to "Anime")
        )
        // This is the intent the caller just started, including the extras given above.
        val intent = shadowOf(caller).nextStartedActivity
        val screen = Robolectric.buildActivity(INVideoTemplateActivity::class.java, intent).setup().get()

        val templates = screen.findViewById<RecyclerView>(ViewIds.rvVideoTemplate)
        // Polls until the adapter holds exactly three templates, as many as the shipped India
        // list.
        await { templates.adapter?.itemCount?.takeIf { it == 3 } }
        // The RecyclerView has no children until it is measured and laid out, and getChildAt(0)
        // would be null without these two calls.
        templates.measure(1080, 600)
        templates.layout(0, 0, 1080, 600)
        templates.getChildAt(0).performClick()
        // The photo scenes show the generated result, the others the cropped original (saved under the original's name).
        assertEquals(listOf("origin_4_5.jpg", "result_4_5.jpg", "origin_4_5.jpg", "result_4_5.jpg"), clipsOf(screen))

        val preview = screen.findViewById<AiVideoView>(ViewIds.qbVideoPreview)
        assertEquals(1f, preview.alpha)
        // The same button starts playback, and the state is read back from the timeline the
        // preview holds.
        screen.findViewById<View>(ViewIds.imgPause).performClick()
        assertEquals(PlaybackState.PLAYING, preview.field<AudioTimeline>("player")!!.state)
        // The frames are drawn by the GL host once the preview's surface exists; Robolectric gives no GL context.
        preview.textureView!!.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 400, 500)
        // studio is only present after onSurfaceTextureAvailable has run on the preview's
        // listener.
        assertNotNull(preview.field<PreviewController>("mediaPlayer")!!.studio)
    }

    @Test
    fun theOneToOneRatioFitsAWidePhotoToASquare() {
        // A 40 by 20 picture fitted to 1:1 keeps its shorter side, giving 20 by 20.
        val scaled = BitmapEditor.scaleToAspectRatio(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888), AspectRatio.RATIO_1_1)
        assertEquals(20 to 20, scaled.width to scaled.height)
    }

    @Test
    fun usPlaysTheSelectedGeneratedPhotoInTheFirstTemplate() {
        AppPreferences.instance.setUserGroupCountry("US")
        val generated = arrayListOf(
            PhotoGeneratedModel(StyleModel(id = "1", name = "Anime"), photo("anime")),
            PhotoGeneratedModel(StyleModel(id = "2", name = "Oil"), photo("oil")),
        )
        // The extras UsResultActivity.openVideoTemplate gives.
        val intent = Intent(app, UsVideoTemplateActivity::class.java)
            .putParcelableArrayListExtra("HISTORY_GENERATED_EXTRA", generated)
            .putExtra("HISTORY_SELECTED_EXTRA", generated[1])
            .putExtra("RATIO_VIDEO_EXTRA", "1:1")
            .putExtra("ORIGIN_PATH_EXTRA", photo("origin"))
            .putExtra("AI_PATH_EXTRA", generated[1].imagePath)
            .putExtra("ORIGIN_CROPPED_PATH_EXTRA", photo("cropped"))
        val screen = Robolectric.buildActivity(UsVideoTemplateActivity::class.java, intent).setup().get()

        // The selected photo, oil, fills the photo scenes, and the ratio "1:1" gives the _1_1
        // suffix.
        assertEquals(listOf("origin_1_1.jpg", "oil_1_1.jpg", "origin_1_1.jpg", "oil_1_1.jpg"), clipsOf(screen))
        // The US screen lists four templates, matching the shipped US list.
        assertEquals(4, screen.findViewById<RecyclerView>(ViewIds.rvVideoTemplate).adapter!!.itemCount)
        val preview = screen.findViewById<AiVideoView>(ViewIds.qbVideoPreview)
        screen.findViewById<View>(ViewIds.imgPause).performClick()
        assertEquals(PlaybackState.PLAYING, preview.field<AudioTimeline>("player")!!.state)
    }

    @Test
    fun usWithASelectedPhotoMissingFromTheHistoryPlaysTheFirstPhoto() {
        AppPreferences.instance.setUserGroupCountry("US")
        val generated = arrayListOf(
            PhotoGeneratedModel(StyleModel(id = "1", name = "Anime"), photo("anime")),
            PhotoGeneratedModel(StyleModel(id = "2", name = "Oil"), photo("oil")),
        )
        // Sketch is not in the history list, so the screen falls back to the first generated
        // photo, anime.
        val selected = PhotoGeneratedModel(StyleModel(id = "3", name = "Sketch"), photo("sketch"))
        val intent = Intent(app, UsVideoTemplateActivity::class.java)
            .putParcelableArrayListExtra("HISTORY_GENERATED_EXTRA", generated)
            .putExtra("HISTORY_SELECTED_EXTRA", selected)
            .putExtra("RATIO_VIDEO_EXTRA", "1:1")
            .putExtra("ORIGIN_PATH_EXTRA", photo("origin"))
            .putExtra("AI_PATH_EXTRA", selected.imagePath)
            .putExtra("ORIGIN_CROPPED_PATH_EXTRA", photo("cropped"))
        val screen = Robolectric.buildActivity(UsVideoTemplateActivity::class.java, intent).setup().get()

        assertEquals(listOf("origin_1_1.jpg", "anime_1_1.jpg", "origin_1_1.jpg", "anime_1_1.jpg"), clipsOf(screen))
    }
}
