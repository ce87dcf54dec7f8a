/*
 * Starts the India text-to-image download screen with an image path and a watermark flag, runs the
 * main looper until the screen finishes itself, then reads the result it set. A real PNG in
 * cacheDir must come back as RESULT_OK with a Uri under RESULT_ARG_SUCCESS_URI; a path with no
 * file must come back as RESULT_OK with no Uri.
 */
package com.elrino.artimindchatbox.classes.india.result.texttoimage

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.core.os.bundleOf
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** India: the screen the text-to-image result opens to save its image. */
@RunWith(RobolectricTestRunner::class)
class IndiaTextToImageOnDownloadingActivityTest {

    /**
     * Both tests build their intent here, so only the path differs; the watermark flag is true in
     * each.
     */
    private fun intentFor(path: String) =
        Intent(RuntimeEnvironment.getApplication(), IndiaTextToImageOnDownloadingActivity::class.java)
            .putExtras(bundleOf("ARG_PATH_DOWNLOAD" to path, "ARG_SHOULD_REMOVE_WATERMARK_INDIA" to true))

    /**
     * Polls at most 50 times with a 20 ms sleep each, returning as soon as the screen finishes; if
     * it never does, this just returns and the isFinishing assertion fails.
     */
    private fun runUntilFinished(activity: Activity) {
        repeat(50) {
            if (activity.isFinishing) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun savesTheGeneratedImageAndReturnsItsUri() {
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.cacheDir, "generated.png")
        // An 8x8 bitmap saved as PNG gives the screen a decodable file to save.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())

        val controller = Robolectric.buildActivity(IndiaTextToImageOnDownloadingActivity::class.java, intentFor(file.absolutePath)).setup()
        val activity = controller.get()
        runUntilFinished(activity)

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val uri = shadowOf(activity).resultIntent.getParcelableExtra<Uri>("RESULT_ARG_SUCCESS_URI")
        assertNotNull(uri)
    }

    @Test
    fun aMissingImageFinishesWithoutAUri() {
        val controller = Robolectric.buildActivity(IndiaTextToImageOnDownloadingActivity::class.java, intentFor("/no/such/file.png")).setup()
        val activity = controller.get()
        runUntilFinished(activity)

        assertTrue(activity.isFinishing)
        // A missing file still ends with RESULT_OK, so only the absent Uri extra sets it apart
        // from a success.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertFalse(shadowOf(activity).resultIntent.hasExtra("RESULT_ARG_SUCCESS_URI"))
    }
}
