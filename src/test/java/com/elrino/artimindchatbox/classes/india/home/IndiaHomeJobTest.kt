package com.elrino.artimindchatbox.classes.india.home

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.countdown.ActivityNavigator
import app.ui.alledor.AlleDorViewModel
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.india.home.art.INAlleDorFragment
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.classes.us.text2image.fragment.TextToImageFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import india.home.tools.AiToolFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.StandIn

/** India: the home that the navigator opens shows the catalogue's style categories as the art tab's tabs. */
@RunWith(StandIn.Runner::class)
class IndiaHomeJobTest {

    @Test
    fun theArtTabShowsTheCatalogueCategoriesAndTheBarSwitchesTabs() {
        // Firebase's session client throws on its own thread under Robolectric: such throws are printed instead.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        // The key that Remote Config hands the catalogue calls on a real start.
        AppPreferences.getInstance().setServiceApiKey("service-key")
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator.getInstance().openHome(caller)
        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, intent.component?.className)

        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val art = home.currentFragment as INAlleDorFragment
        // The art tab's view model syncs the catalogue into Room, as the splash does on a real start.
        ViewModelProvider(art)[AlleDorViewModel::class.java].observeTaskStatus()
        val tabs = home.findViewById<TabLayout>(R.id.tabCategory)
        repeat(500) {
            if (tabs.tabCount == 0) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        assertEquals(listOf("Anime", "Painting"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // With the secret style on (its default), the second category lists its styles too.
        home.findViewById<ViewPager2>(R.id.vpStyle).currentItem = 1
        var styles: RecyclerView? = null
        repeat(500) {
            if ((styles?.adapter?.itemCount ?: 0) == 0) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
                styles = art.childFragmentManager.findFragmentByTag("f1")?.view?.findViewById(R.id.recyclerContainerList)
            }
        }
        assertTrue(styles!!.adapter!!.itemCount > 0)

        // The bottom bar switches to the text-to-image and AI tools tabs and back.
        val bar = home.findViewById<BottomNavigationView>(R.id.bottomNavView)
        for ((item, tab) in listOf(R.id.menu_text_to_image to TextToImageFragment::class.java,
                R.id.menu_ai_tool to AiToolFragment::class.java, R.id.menu_art to INAlleDorFragment::class.java)) {
            bar.selectedItemId = item
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(tab.isInstance(home.currentFragment) && home.currentFragment!!.isVisible)
        }
    }

    @Test
    fun aRateExitListWithSpacesStillOpensTheHome() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        AppPreferences.getInstance().setServiceApiKey("service-key")
        // Remote Config may serve the exit rating's open counts with a space after each comma.
        AppPreferences.getInstance().setRateOutApp("1, 3")
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator.getInstance().openHome(caller)
        val intent = shadowOf(caller).nextStartedActivity

        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.currentFragment is INAlleDorFragment && !home.isFinishing)
    }
}
