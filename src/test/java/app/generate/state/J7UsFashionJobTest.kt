package app.generate.state

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import app.analytics2.PhotoManager
import app.fashion.FashionConceptStore
import com.elrino.artimindchatbox.classes.us.fashion.model.FashionStyleResult
import com.main.coreai.model.FashionStyle
import com.main.coreai.model.TaskStatus
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandIn

/** J7 [US]: the fashion loading step sends the picked photo with each chosen style and keeps the styled result. */
@RunWith(RobolectricTestRunner::class)
class J7UsFashionJobTest {

    @Test
    fun aFashionStyleOnAPhotoGivesAResult() {
        StandIn.start()
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.cacheDir, "picked.png")
        Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, photo.outputStream())
        // The photo picker leaves the picked path here and the fashion tab the chosen styles in PhotoManager.
        FashionConceptStore.instance.styleName = photo.path
        PhotoManager.getInstance().styles.apply {
            clear()
            add(FashionStyle().apply { id = "street"; name = "Street" })
        }

        val viewModel = FashionGenerateLoadingViewModel()
        viewModel.loadPromptFromIntent(Intent().putExtra("PROMPT", "street wear"))
        viewModel.startGenerateForm(app)
        repeat(300) {
            if (viewModel.uiState.value.taskStatus != TaskStatus.PROCESSING) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        assertEquals(TaskStatus.COMPLETED, viewModel.uiState.value.taskStatus)
        val result = FashionConceptStore.instance.getItems().single()
        assertEquals("street" to FashionStyleResult.SUCCESS, result.styleId to result.status)
        assertEquals(photo.path, result.originalPath)
        assertNotNull(BitmapFactory.decodeFile(result.generatePath))
    }
}
