package com.elrino.artimindchatbox.classes.us.generate

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.PhotoManager
import app.countdown.ActivityNavigator
import app.ui.binding.AbstractMainBinding
import app.ui.binding.EditorBinding
import com.elrino.artimindchatbox.databinding.ActivityAiSelectionBinding
import app.ui.binding.TutorialBinding
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.ui.selectphoto.AIGeneratorSelectionActivity
import com.elrino.artimindchatbox.classes.main.ui.selectphoto.SelectPhotoViewModel
import com.elrino.artimindchatbox.data.database.AppDatabase
import com.elrino.artimindchatbox.classes.us.home.UsHomeActivity
import com.elrino.artimindchatbox.classes.us.home.StylesGridFragment
import com.elrino.artimindchatbox.classes.us.home.art.UsAlleDorFragment
import com.elrino.artimindchatbox.classes.us.loading.UsGenerateLoadingActivity
import com.elrino.artimindchatbox.classes.us.result.newresult.UsResultActivity
import com.elrino.artimindchatbox.utils.AppPreferences
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.StandIn

/** US: a style picked on the home and a photo picked after it give a result image made from the photo. */
// The photo is cropped through a Canvas, which only native graphics fills.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(StandIn.Runner::class)
class UsGenerateJobTest {

    /** The stand-in stops and Room is emptied, so that later tests' screens fetch and find nothing of this one. */
    @After
    fun clear() = runBlocking(Dispatchers.IO) {
        StandIn.stop()
        AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables()
    }

    private fun <T> waitFor(what: () -> T?): T? {
        repeat(500) {
            // The clock moves on too, so that frames (layout) and delayed steps run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            what()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun <A : Activity> next(from: Activity, type: Class<A>): A {
        val intent = waitFor { shadowOf(from).nextStartedActivity }
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun aStyleAndAPhotoGiveAGeneratedResult() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        val prefs = AppPreferences.getInstance()
        prefs.setServiceApiKey("service-key")
        prefs.setSettingButtonClickTimes(6)
        // The sub-onboarding offer before the first style is off (a remote setting).
        prefs.setSubOnboarding(false)

        // The home's art tab, its catalogue synced from the stand-in; the first style of the first category is tapped.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator.getInstance().openHome(caller)
        val home = next(caller, UsHomeActivity::class.java)
        DataBindingUtil.findBinding<TutorialBinding>(home.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
            .navigationView.selectedItemId = R.id.itemAlleDor
        shadowOf(Looper.getMainLooper()).idle()
        val art = home.supportFragmentManager.fragments.filterIsInstance<UsAlleDorFragment>().single()
        DataBindingUtil.getBinding<AbstractMainBinding>(art.requireView())!!.toolbarTitle.performClick()
        val grid = waitFor {
            art.childFragmentManager.fragments.filterIsInstance<StylesGridFragment>().firstOrNull()
                ?.view?.let { (it as ViewGroup).getChildAt(0) as RecyclerView }
                ?.takeIf { it.childCount > 0 }
        }
        assertNotNull("no styles shown", grid)
        grid!!.getChildAt(0).performClick()

        // The photo screen: the photo after the camera item, the sample (which the screen's view model clears and
        // the splash copies in again), is picked.
        val selection = next(home, AIGeneratorSelectionActivity::class.java)
        val sample = ViewModelProvider(selection)[SelectPhotoViewModel::class.java].samplePhotos.single()
        val photo = File(sample.picturePath!!)
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .also { b -> photo.outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val photos = DataBindingUtil.findBinding<ActivityAiSelectionBinding>(selection.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        waitFor { photos.rcvListPhoto.adapter?.itemCount?.takeIf { it >= 2 } }
        photos.txtNext.performClick()

        // The crop screen: generate, then "maybe later" in the upgrade offer takes the rewarded path.
        val editor = next(selection, UsGeneratePhotoActivity::class.java)
        DataBindingUtil.getBinding<EditorBinding>(editor.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
            .footerLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val offer = (editor as FragmentActivity).supportFragmentManager.findFragmentByTag("PaywallDialog")!!
        offer.requireView().findViewById<android.view.View>(R.id.stat_subtitle).performClick()

        val loading = next(editor, UsGenerateLoadingActivity::class.java)
        next(loading, UsResultActivity::class.java)
        // The result is the server's restyling of the red photo: red stays the strongest channel.
        val result = BitmapFactory.decodeFile(PhotoManager.getInstance().resultPath)
        val pixel = result.getPixel(result.width / 2, result.height / 2)
        assertTrue(Color.red(pixel) > 150 && Color.green(pixel) < 100)
    }
}
