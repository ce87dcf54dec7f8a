package app.textimage.ui

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Looper
import app.aigenerate.config.AiGenerateConfig
import app.generate.GenerateTextToImageModel
import com.elrino.aigenerate.ServiceFactory
import com.elrino.aigenerate.network.repository.texttoimage.TextToImageGeneratorRepository
import com.elrino.artimindchatbox.utils.AppPreferences
import app.network.api.ApiClient
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandIn

/** J6: the text-to-image loading step turns a prompt into an image (with its watermarked copy); an empty prompt gives none. */
@RunWith(RobolectricTestRunner::class)
class J6TextToImageJobTest {

    /** The app's one HTTP client outlives this test; later tests restart the stand-in, so its kept connections go. */
    @After
    fun dropKeptConnections() {
        val client = ApiClient::class.java.getDeclaredField("lazyClient").apply { isAccessible = true }.get(ApiClient.getInstance()) as Lazy<*>
        (client.value as OkHttpClient).connectionPool.evictAll()
    }

    private fun generate(prompt: String): TextToImageViewModel {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val viewModel = TextToImageViewModel(ServiceFactory.createService(TextToImageGeneratorRepository::class.java))
        val model = GenerateTextToImageModel("", "", prompt, "", 7, 30, 0, 0, "")
        val job = viewModel.startGeneratePhoto(activity, model, modelName = "model", source = null)
        repeat(300) {
            if (viewModel.isGenerating.value) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(true, job.isCompleted)
        return viewModel
    }

    @Test
    fun aPromptGivesAnImageAndAnEmptyPromptIsRefused() {
        StandIn.start()
        AiGenerateConfig.initialize("artimind", "com.elrino.artimindchatbox", "key", RuntimeEnvironment.getApplication(), false)
        val timesBefore = AppPreferences.instance.getTextImageGenTimes()

        val made = generate("a lighthouse at dusk")
        assertNotNull(BitmapFactory.decodeFile(made.imagePath))
        assertNotNull(BitmapFactory.decodeFile(made.watermarkImagePath))
        assertEquals(timesBefore + 1, AppPreferences.instance.getTextImageGenTimes())

        val refused = generate("")
        assertNull(refused.imagePath)
        assertEquals(timesBefore + 1, AppPreferences.instance.getTextImageGenTimes())
    }
}
