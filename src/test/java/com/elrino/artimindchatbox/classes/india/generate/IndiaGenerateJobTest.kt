package com.elrino.artimindchatbox.classes.india.generate

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.PhotoManager
import app.countdown.ActivityNavigator
import app.di.ViewIds
import app.ui.alledor.AlleDorViewModel
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.india.home.HomeActivity
import com.elrino.artimindchatbox.classes.india.loading.INGenerateLoadingActivity
import com.elrino.artimindchatbox.classes.india.preview.INPreviewAlleDorActivity
import com.elrino.artimindchatbox.classes.india.result.INGenerateResultActivity
import com.elrino.artimindchatbox.classes.india.savesuccess.INSaveSuccessfullyActivity
import com.elrino.artimindchatbox.classes.india.selectphoto.INAIGeneratorSelectionActivity
import com.elrino.artimindchatbox.utils.AppPreferences
import com.ixlaro.aivideo.ui.india.INVideoTemplateActivity
import com.main.coreai.model.StyleModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.StandIn

/** India: a style from the home and a photo give a generated image, which the result screen saves. */
// The photo is decoded, cropped and drawn for real, which only native graphics does.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(StandIn.Runner::class)
class IndiaGenerateJobTest {

    private fun <T> waitFor(what: () -> T?): T? {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /** Starts the screen that [from] opened last and checks that it is [screen]. */
    private fun <T : Activity> next(from: Activity, screen: Class<T>): T {
        val intent = waitFor { shadowOf(from).nextStartedActivity }
        assertEquals(screen.name, intent?.component?.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** The view that a screen's binding holds under [name] (the ids of these layouts differ from the names). */
    private fun Activity.bound(name: String): View {
        fun field(of: Any, name: String): Any = generateSequence<Class<*>>(of.javaClass) { it.superclass }
            .mapNotNull { type -> type.declaredFields.firstOrNull { it.name == name } }.first()
            .apply { isAccessible = true }.get(of)
        return field(field(this, "binding"), name) as View
    }

    @Test
    fun aStyleAndAPhotoGiveAGeneratedImageThatIsSaved() {
        // Firebase's session client throws on its own thread under Robolectric: such throws are printed instead.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        AppPreferences.getInstance().setServiceApiKey("service-key")
        val app = RuntimeEnvironment.getApplication()
        // The sample photo that the photo selection offers (the splash copies it into the app's files): red over blue.
        Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).apply {
            for (y in 0 until 300) for (x in 0 until 200) setPixel(x, y, if (y < 150) Color.RED else Color.BLUE)
        }.also { bitmap -> File(app.filesDir, "sample_photo.webp").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }

        // The home, with the catalogue synced into Room as on a real start.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator.getInstance().openHome(caller)
        val home = next(caller, HomeActivity::class.java)
        ViewModelProvider(home.currentFragment!!)[AlleDorViewModel::class.java].observeTaskStatus()
        // The first style of the first category ("Soft Anime", free) in the art tab's grid.
        val style = waitFor { home.findViewById<RecyclerView>(R.id.recyclerContainerList)?.getChildAt(0) }
        assertNotNull("the art tab shows no style", style)
        style!!.performClick()
        assertEquals("style-anime-soft", PhotoManager.getInstance().styleModel?.id)

        val preview = next(home, INPreviewAlleDorActivity::class.java)
        preview.bound("titleText").performClick()
        val selection = next(preview, INAIGeneratorSelectionActivity::class.java)
        // The sample photo is selected first; the button goes on with it.
        waitFor { (selection.bound("listView") as RecyclerView).getChildAt(1) }
        selection.bound("textView").performClick()
        val editor = next(selection, INGeneratePhotoActivity::class.java)
        editor.bound("containerFive").performClick()
        val loading = next(editor, INGenerateLoadingActivity::class.java)

        // With the AI video feature in the app, the result opens in the video template screen.
        val result = next(loading, INVideoTemplateActivity::class.java)
        // The server's image is made from the uploaded crop (scaled for the AI): its shape, red above and blue below, restyled.
        val generated = BitmapFactory.decodeFile(result.intent.getStringExtra("AI_PATH_EXTRA"))
        val uploaded = PhotoManager.getInstance().bitmap!!
        assertEquals(uploaded.width.toFloat() / uploaded.height, generated.width.toFloat() / generated.height, 0.05f)
        val top = generated.getPixel(generated.width / 2, generated.height / 4)
        val bottom = generated.getPixel(generated.width / 2, generated.height * 3 / 4)
        assertTrue(Color.red(top) > Color.blue(top) && Color.blue(bottom) > Color.red(bottom))
        assertTrue(top != Color.RED && bottom != Color.BLUE)

        // The generated image is shown, and its download saves it into the media store and opens the save screen.
        result.findViewById<View>(ViewIds.clImageAi).performClick()
        result.findViewById<View>(ViewIds.btnDownload).performClick()
        val saved = next(result, INSaveSuccessfullyActivity::class.java)
        val insert = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("image/png", insert.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        val savedImage = app.contentResolver.openInputStream(Uri.parse(saved.intent.getStringExtra("intent_key_uri")))!!
            .use { BitmapFactory.decodeStream(it) }
        // An unpaid user's copy is saved at four fifths of the generated size.
        assertEquals((generated.width * 0.8f).toInt() to (generated.height * 0.8f).toInt(), savedImage.width to savedImage.height)
    }

    @Test
    fun aFailedGenerationOpensTheResultScreenInItsFailedState() {
        // The server's host names still point at the stand-in's address, where nothing answers now.
        StandIn.stop()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        PhotoManager.getInstance().apply {
            styleModel = StyleModel(id = "style-oil", name = "Oil Paint", positivePrompt = "oil painting")
            bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)
            resultPath = null
        }
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        caller.startActivity(ActivityNavigator.getInstance().createGenerateLoadingIntent(caller))
        val loading = next(caller, INGenerateLoadingActivity::class.java)

        val result = next(loading, INGenerateResultActivity::class.java)
        assertEquals(-1, result.intent.getIntExtra("key_error_code_generate", 0))
        assertEquals(View.GONE, result.bound("layoutCreateMore").visibility)
    }
}
