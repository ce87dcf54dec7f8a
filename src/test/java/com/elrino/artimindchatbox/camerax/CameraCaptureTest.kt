package com.elrino.artimindchatbox.camerax

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.EditorScreen
import app.analytics2.PhotoManager
import app.camera.CameraStateViewModel
import app.countdown.ActivityNavigator
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.india.generate.INGeneratePhotoActivity
import com.elrino.artimindchatbox.classes.main.ui.adapter.AIGeneratorSelectionAdapter
import com.elrino.artimindchatbox.classes.us.generate.UsGeneratePhotoActivity
import com.elrino.artimindchatbox.utils.AppPreferences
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

/** The photo selection's camera item opens this screen, and the taken photo goes back to the
 *  selection and on to the generate screen, as a gallery photo does. */
@RunWith(RobolectricTestRunner::class)
class CameraCaptureTest {

    @Test
    fun theCameraItemOfEachSelectionHandsTheTakenPhotoToGenerate() {
        val app = RuntimeEnvironment.getApplication()
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        for ((country, generate) in listOf("IN" to INGeneratePhotoActivity::class.java, "US" to UsGeneratePhotoActivity::class.java)) {
            AppPreferences.getInstance().setUserGroupCountry(country)
            // The style screens set the pick-style step before they open the selection.
            PhotoManager.getInstance().screen = EditorScreen.AI_PICK_STYLE
            val open = ActivityNavigator.getInstance().createAiGeneratorSelectionIntent(caller).putExtra("KEY_STYLE_ID", "s1")
            @Suppress("UNCHECKED_CAST")
            val selection = Robolectric.buildActivity(Class.forName(open.component!!.className) as Class<Activity>, open).setup().get()
            // The photo list is filled from a background load: wait for its first row (the camera item).
            val list = photoList(selection.window.decorView)!!
            val cameraItem = (1..100).firstNotNullOf {
                shadowOf(Looper.getMainLooper()).idle()
                list.measure(0, 0)
                list.layout(0, 0, 600, 600)
                list.findViewHolderForAdapterPosition(0) ?: null.also { Thread.sleep(50) }
            }
            cameraItem.itemView.performClick()
            val forResult = shadowOf(selection).nextStartedActivityForResult
            assertEquals(CameraXTakePhotoActivity::class.java.name, forResult.intent.component?.className)

            val controller = Robolectric.buildActivity(CameraXTakePhotoActivity::class.java, forResult.intent).setup()
            assertNotNull(controller.get().findViewById<PreviewView>(R.id.previewView))
            // No camera device captures under Robolectric: the test writes the file CameraX would save
            // in cacheDir and leaves the screen's state as takePicture's onSuccess leaves it.
            val shot = File.createTempFile("CameraX_", ".jpg", app.cacheDir)
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, shot.outputStream())
            ViewModelProvider(controller.get())[CameraStateViewModel::class.java].apply {
                fileName = shot.name
                isShowingResult = true
            }
            // Recreated, the screen shows the result again from its saved state; its use button answers.
            controller.recreate()
            val camera = controller.get()
            shadowOf(Looper.getMainLooper()).idle()
            camera.findViewById<View>(R.id.styleTag).performClick()
            assertTrue(camera.isFinishing)
            shadowOf(selection).receiveResult(forResult.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)

            val next = shadowOf(selection).nextStartedActivity
            assertEquals(generate.name, next.component?.className)
            val extras = next.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE")!!
            assertEquals(Uri.fromFile(File(app.cacheDir, shot.name)), extras.getParcelable<Uri>("CROP_IMAGE_EXTRA_SOURCE"))
            assertEquals("s1", extras.getString("KEY_STYLE_ID"))
        }
    }

    private fun photoList(view: View): RecyclerView? = when {
        view is RecyclerView && view.adapter is AIGeneratorSelectionAdapter -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { photoList(view.getChildAt(it)) }
        else -> null
    }
}
