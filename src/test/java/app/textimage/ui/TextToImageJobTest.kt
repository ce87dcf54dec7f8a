package app.textimage.ui

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.countdown.ActivityNavigator
import app.generate.HistoryPrompt
import app.network.api.ApiClient
import app.ui.binding.Text2ImageBinding
import app.ui.prompthistory.AdvancedSettingsBottomSheet
import app.ui.prompthistory.PromptHistoryBottomSheet
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.us.home.UsHomeActivity
import com.elrino.artimindchatbox.classes.us.result.texttoimage.TextToImageLoadingActivity
import com.elrino.artimindchatbox.classes.us.result.texttoimage.UsTextToImageResultActivity
import com.elrino.artimindchatbox.classes.us.text2image.fragment.TextToImageFragment
import com.elrino.artimindchatbox.utils.AppPreferences
import kotlinx.collections.immutable.toImmutableList
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import server.StandIn

/** US: on the home's text-to-image tab a prompt gives an image on the result screen; an empty prompt starts nothing. */
@RunWith(StandIn.Runner::class)
class TextToImageJobTest {

    /** The app's one HTTP client outlives this test; later tests restart the stand-in, so its kept connections go. */
    @After
    fun dropKeptConnections() {
        StandIn.stop()
        val client = ApiClient::class.java.getDeclaredField("lazyClient").apply { isAccessible = true }.get(ApiClient.getInstance()) as Lazy<*>
        (client.value as OkHttpClient).connectionPool.evictAll()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A finger's tap (down, up): a disabled button takes it and clicks nothing. */
    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
    }

    /** The US home, as the navigator opens it, on the text-to-image tab it opens on. */
    private fun openUsHome(): ActivityController<UsHomeActivity> {
        AppPreferences.getInstance().setSettingButtonClickTimes(6)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator.getInstance().openHome(caller)
        val home = Robolectric.buildActivity(UsHomeActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        idle()
        return home
    }

    private fun textTab(home: UsHomeActivity) =
        home.supportFragmentManager.fragments.filterIsInstance<TextToImageFragment>().single()

    @Test
    fun aPromptGivesAnImageAndAnEmptyPromptStartsNothing() {
        AppPreferences.getInstance().setServiceApiKey("service-key")
        val home = openUsHome().get()
        val tab = textTab(home)
        val binding = DataBindingUtil.getBinding<Text2ImageBinding>(tab.requireView())!!
        val prompt = binding.positivePrompt.findViewById<EditText>(R.id.input_field)

        tap(binding.generateButton)
        assertNull(shadowOf(home).nextStartedActivity)

        prompt.setText("a lighthouse at dusk")
        idle()
        tap(binding.generateButton)
        val toLoading = shadowOf(home).nextStartedActivity
        assertEquals(TextToImageLoadingActivity::class.java.name, toLoading.component?.className)

        val loading = Robolectric.buildActivity(TextToImageLoadingActivity::class.java, toLoading).setup().get()
        var toResult: Intent? = null
        repeat(300) {
            if (toResult == null) {
                idle()
                Thread.sleep(50)
                toResult = shadowOf(loading).nextStartedActivity
            }
        }
        assertEquals(UsTextToImageResultActivity::class.java.name, toResult?.component?.className)
        assertNotNull(BitmapFactory.decodeFile(toResult!!.getStringExtra("TEXT_TO_IMG_RESULT_PATH")))
        assertNotNull(BitmapFactory.decodeFile(toResult!!.getStringExtra("TEXT_TO_IMG_RESULT_PATH_WATERMARK")))
    }

    /** The advanced settings sheet, open as the home rotates, comes back on the re-created home. */
    @Test
    fun theAdvancedSettingsSheetOutlivesARotation() {
        val home = openUsHome()
        DataBindingUtil.getBinding<Text2ImageBinding>(textTab(home.get()).requireView())!!.promptLayout.performClick()
        idle()
        home.recreate()
        idle()
        assertNotNull(textTab(home.get()).childFragmentManager.fragments.filterIsInstance<AdvancedSettingsBottomSheet>().single().view)
    }

    /** The prompt history, given as the tab holds it: a tap on a prompt selects it, a tap on its delete label removes it. */
    @Test
    fun aHistoryPromptTapSelectsItAndItsDeleteRemovesIt() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val actions = mutableListOf<String>()
        val history = listOf(HistoryPrompt(prompt = "a lighthouse at dusk")).toImmutableList()
        PromptHistoryBottomSheet.newInstance(history, { actions += "delete" }, { actions += "select" })
            .show(host.supportFragmentManager, "PromptHistorySheet")
        idle()
        val sheet = host.supportFragmentManager.findFragmentByTag("PromptHistorySheet")!!.requireView()
        val row = sheet.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0)
        row.performClick()
        row.findViewById<View>(R.id.p7PromptDelete).performClick()
        assertEquals(listOf("select", "delete"), actions)
    }

    /** The prompt history, open as its screen is re-created, closes: the callbacks of its taps are gone with the old screen. */
    @Test
    fun theHistoryOpenAsItsScreenIsRecreatedCloses() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        PromptHistoryBottomSheet.newInstance(listOf(HistoryPrompt(prompt = "a lighthouse at dusk")), {}, {})
            .show(host.get().supportFragmentManager, "PromptHistorySheet")
        idle()
        host.recreate()
        idle()
        assertNull(host.get().supportFragmentManager.findFragmentByTag("PromptHistorySheet"))
    }
}
