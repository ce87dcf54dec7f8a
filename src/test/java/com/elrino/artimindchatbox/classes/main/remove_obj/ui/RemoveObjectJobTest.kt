package com.elrino.artimindchatbox.classes.main.remove_obj.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.elrino.artimindchatbox.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import server.StandIn

/** Remove object: the screen segments the photo, the user picks the object found and removes it. */
// The mask is drawn on a Canvas, which only native graphics fills.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(StandIn.Runner::class)
class RemoveObjectJobTest {

    private fun <T> waitFor(what: () -> T?): T? {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun thePickedObjectIsRemovedFromThePhoto() {
        // Firebase's session client gets no service binder under Robolectric and throws on its own thread,
        // where Crashlytics' handler would end the test JVM: such throws are printed instead.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        val app = RuntimeEnvironment.getApplication()
        // A white photo with one black square, the object the segment server finds.
        val input = File(app.cacheDir, "remove-input.png")
        Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.WHITE)
            for (x in 60 until 100) for (y in 40 until 80) setPixel(x, y, Color.BLACK)
        }.also { bitmap -> input.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }

        val screen = Robolectric.buildActivity(
            RemoveObjectActivity::class.java,
            Intent(app, RemoveObjectActivity::class.java).putExtra("REMOVE_OBJ_PATH_IMAGE_KEY", input.absolutePath)
        ).setup().get()
        val viewModel = ViewModelProvider(screen)[RemoveObjectViewModel::class.java]
        waitFor { viewModel.detectStatus.value?.takeIf { it != "DETECT_OBJECT_LOADING" } }
        assertEquals("DETECT_OBJECT_SUCCESS", viewModel.detectStatus.value)
        // The list of the objects found: its first row is picked.
        val list = screen.findViewById<RecyclerView>(R.id.removeObjectList)
        val row = waitFor { list.getChildAt(0) }
        assertNotNull("the found object is not listed", row)
        row!!.performClick()
        screen.findViewById<View>(R.id.removeObjectButton).performClick()

        val output = waitFor { viewModel.outputFile.takeIf { viewModel.removeStatus.value == "REMOVE_OBJECT_SUCCESS" } }
        assertNotNull("the object was not removed: ${viewModel.removeStatus.value}", output)
        val cleaned = BitmapFactory.decodeFile(output!!.absolutePath)
        // Where the black square stood, the photo's white background is filled in.
        val centre = cleaned.getPixel(cleaned.width / 2, cleaned.height / 2)
        assertTrue(Color.red(centre) > 200 && Color.green(centre) > 200 && Color.blue(centre) > 200)
    }

    /** The preview sheet, open as the screen is re-created, closes: its listener and picture are gone; the title opens it again. */
    @Test
    fun thePreviewOpenAsTheScreenIsRecreatedClosesAndTheTitleOpensItAgain() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        val app = RuntimeEnvironment.getApplication()
        val input = File(app.cacheDir, "remove-input.png")
        Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888)
            .also { bitmap -> input.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val screen = Robolectric.buildActivity(
            RemoveObjectActivity::class.java,
            Intent(app, RemoveObjectActivity::class.java).putExtra("REMOVE_OBJ_PATH_IMAGE_KEY", input.absolutePath)
        ).setup()
        screen.get().findViewById<View>(R.id.removeObjectSecondText).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("bottom_sheet_tag"))
        screen.get().findViewById<View>(R.id.removeObjectSecondText).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((screen.get().supportFragmentManager.findFragmentByTag("bottom_sheet_tag") as DialogFragment).dialog?.isShowing == true)
    }
}
