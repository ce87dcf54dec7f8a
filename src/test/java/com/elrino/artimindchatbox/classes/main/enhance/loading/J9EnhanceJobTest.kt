package com.elrino.artimindchatbox.classes.main.enhance.loading

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.elrino.artimindchatbox.classes.main.enhance.result.EnhanceResultActivity
import com.elrino.artimindchatbox.classes.main.enhance.result.ResultEnhanceViewModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandIn

/** J9 enhance: the loading screen (opened by the preview with the cropped photo) enhances it and opens the result. */
@RunWith(RobolectricTestRunner::class)
class J9EnhanceJobTest {

    private fun <T> waitFor(what: () -> T?): T? {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun theResultScreenShowsTheInputEnhancedToTwiceItsSize() {
        StandIn.start()
        val app = RuntimeEnvironment.getApplication()
        val input = File(app.cacheDir, "enhance-input.png")
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.WHITE)
            for (x in 20 until 40) for (y in 10 until 30) setPixel(x, y, Color.BLACK)
        }.also { bitmap -> input.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }

        val screen = Robolectric.buildActivity(
            EnhanceLoadingActivity::class.java,
            EnhanceLoadingActivity.createIntent(app, input.absolutePath, "1:1")
        ).setup().get()
        val opened = waitFor { shadowOf(screen).nextStartedActivity }
        assertNotNull("the loading screen opened nothing", opened)
        assertEquals(EnhanceResultActivity::class.java.name, opened!!.component?.className)

        val result = Robolectric.buildActivity(EnhanceResultActivity::class.java, opened).setup().get()
        val (original, enhanced) = waitFor { ViewModelProvider(result)[ResultEnhanceViewModel::class.java].resultBitmaps.value }!!
        assertEquals(60 to 40, original.width to original.height)
        assertEquals(120 to 80, enhanced.width to enhanced.height)
        assertEquals(Color.BLACK, enhanced.getPixel(60, 40))
        assertEquals(Color.WHITE, enhanced.getPixel(10, 10))
    }
}
