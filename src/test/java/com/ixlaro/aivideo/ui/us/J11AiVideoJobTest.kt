package com.ixlaro.aivideo.ui.us

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.elrino.artimindchatbox.data.model.PhotoGeneratedModel
import com.elrino.artimindchatbox.utils.AppPreferences
import com.ixlaro.aivideo.ui.view.AiVideoView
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

/**
 * J11: the video template screen's model and preview, given the extras its callers send, make the
 * first template of the shipped list from the generated photos and play it. The screens themselves
 * wait on the navigator set to come into the build.
 */
@RunWith(RobolectricTestRunner::class)
class J11AiVideoJobTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun photo(name: String) = File(app.cacheDir, "$name.jpg").apply {
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, outputStream())
    }.path

    private fun <T> await(read: () -> T?): T {
        repeat(150) {
            read()?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return read()!!
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> AiVideoView.field(name: String) =
        AiVideoView::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as T?

    @Test
    fun theFirstTemplateIsMadeOfTheSelectedGeneratedPhotoAndPlays() {
        AppPreferences.instance.setUserGroupCountry("US")
        val generated = arrayListOf(
            PhotoGeneratedModel(StyleModel(id = "1", name = "Anime"), photo("anime")),
            PhotoGeneratedModel(StyleModel(id = "2", name = "Oil"), photo("oil")),
        )
        // The extras UsResultActivity.openVideoTemplate sends.
        val intent = Intent()
            .putParcelableArrayListExtra("HISTORY_GENERATED_EXTRA", generated)
            .putExtra("HISTORY_SELECTED_EXTRA", generated[1])
            .putExtra("RATIO_VIDEO_EXTRA", "4:5")
            .putExtra("ORIGIN_PATH_EXTRA", photo("origin"))
            .putExtra("AI_PATH_EXTRA", generated[1].imagePath)
            .putExtra("ORIGIN_CROPPED_PATH_EXTRA", photo("cropped"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(activity, VideoTemplateViewModel.viewModelInitializer)[VideoTemplateViewModel::class.java]
        viewModel.init(activity)
        viewModel.getListTemplate(activity)
        val templates = await { viewModel.getListTemplategroup().value }
        // The screen applies a template once Glide has loaded the cropped original.
        VideoTemplateViewModel::class.java.getDeclaredField("croppedBitmap").apply { isAccessible = true }
            .let { field -> await { field.get(viewModel) } }
        assertEquals("Glow Up", templates[0].name)
        viewModel.updateDataTemplate(activity, templates[0].project)
        val project = await { viewModel.getTemplateProject().value }
        assertEquals(AspectRatio.RATIO_4_5, viewModel.getRatio())

        val preview = AiVideoView(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(preview)
        preview.parentActivity = activity
        preview.setupDefaultRatio(viewModel.getRatio())
        preview.setupVideoPreview(project)
        shadowOf(Looper.getMainLooper()).idle()
        val timeline = preview.field<AudioTimeline>("player")!!
        // The photo scenes show the selected generated photo, the others the cropped original
        // (saved under the original's name).
        assertEquals(
            listOf("origin_4_5.jpg", "oil_4_5.jpg", "origin_4_5.jpg", "oil_4_5.jpg"),
            timeline.segments.map { it.clip.path.substringAfterLast('/') }
        )
        // Frames are drawn by the GL host once the preview's surface exists; Robolectric has no
        // GL context, so the test stops at the host being made for that surface.
        preview.textureView!!.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 400, 500)
        assertNotNull(preview.field<PreviewController>("mediaPlayer")!!.studio)
        preview.startPlayback()
        assertEquals(PlaybackState.PLAYING, timeline.state)
        preview.stopPlayback()
    }
}
