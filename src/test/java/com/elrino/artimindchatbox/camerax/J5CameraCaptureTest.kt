package com.elrino.artimindchatbox.camerax

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.camera.view.PreviewView
import androidx.lifecycle.ViewModelProvider
import app.camera.CameraStateViewModel
import com.elrino.artimindchatbox.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** J5's camera step: the taken photo goes back to the photo selection that opened the camera. */
@RunWith(RobolectricTestRunner::class)
class J5CameraCaptureTest {

    @Test
    fun theShownPhotoIsReturnedByFileNameWhenUsed() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(CameraXTakePhotoActivity::class.java).setup()
        assertNotNull(controller.get().findViewById<PreviewView>(R.id.previewView))

        // No camera device captures under Robolectric: the test writes the file CameraX would save
        // in cacheDir and leaves the screen's state as takePicture's onSuccess leaves it.
        val shot = File.createTempFile("CameraX_", ".jpg", app.cacheDir)
        Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, shot.outputStream())
        ViewModelProvider(controller.get())[CameraStateViewModel::class.java].apply {
            fileName = shot.name
            isShowingResult = true
        }
        // Recreated, the screen shows the result again from its saved state.
        controller.recreate()
        val camera = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        // The use button answers only once the result is shown.
        camera.findViewById<View>(R.id.styleTag).performClick()
        assertTrue(camera.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        assertEquals(shot.name, shadowOf(camera).resultIntent.getStringExtra(CameraXTakePhotoActivity.ARG_NAME_FILE))
    }
}
