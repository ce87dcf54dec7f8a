package com.elrino.artimindchatbox.classes.us.home

import android.app.Activity
import android.os.Looper
import androidx.databinding.DataBindingUtil
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import app.ui.binding.Text2ImageBinding
import app.ui.binding.AbstractMainBinding
import app.ui.binding.TutorialBinding
import com.elrino.artimindchatbox.R
import app.countdown.ActivityNavigator
import category.CategoryAdapter
import com.elrino.artimindchatbox.classes.us.home.art.UsAlleDorFragment
import com.elrino.artimindchatbox.classes.us.text2image.fragment.TextToImageFragment
import com.elrino.artimindchatbox.data.database.AppDatabase
import com.elrino.artimindchatbox.utils.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandIn

/** US: the home opened by the navigator in the US region lists the catalogue's style categories on its tabs. */
@RunWith(StandIn.Runner::class)
class UsHomeJobTest {
    /** The stand-in stops and Room is emptied, so that later tests' screens fetch and find nothing of this one. */
    @After
    fun clear() = runBlocking(Dispatchers.IO) {
        StandIn.stop()
        AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables()
    }

    @Test
    fun theHomeListsTheCatalogueCategories() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        AppPreferences.getInstance().setServiceApiKey("service-key")
        AppPreferences.getInstance().setSettingButtonClickTimes(6)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator.getInstance().openHome(caller)
        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(UsHomeActivity::class.java.name, intent.component?.className)

        val home = Robolectric.buildActivity(UsHomeActivity::class.java, intent).setup().get()
        // The home opens on the text-to-image tab (its default): its retry fetches the inspirations, whose categories
        // it lists, with the paywall banner for an unpaid user.
        val text = home.supportFragmentManager.fragments.filterIsInstance<TextToImageFragment>().single()
        val textBinding = DataBindingUtil.getBinding<Text2ImageBinding>(text.requireView())!!
        textBinding.clearButton.performClick()
        val shown = firstNonEmpty { textBinding.keywordList.children.map { it.findViewById<TextView>(R.id.tvCategoryName).text }.toList() }
        assertEquals(listOf("Nature"), shown)
        assertTrue(textBinding.keywordLayout.isShown)
        // The art tab is picked in the bottom bar.
        val bar = DataBindingUtil.findBinding<TutorialBinding>(home.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        bar.navigationView.selectedItemId = R.id.itemAlleDor
        shadowOf(Looper.getMainLooper()).idle()
        val art = home.supportFragmentManager.fragments.filterIsInstance<UsAlleDorFragment>().single()
        val binding = DataBindingUtil.getBinding<AbstractMainBinding>(art.requireView())!!
        // A tap on the title runs the catalogue sync (the splash's fetch) against the stand-in.
        binding.toolbarTitle.performClick()
        val names = firstNonEmpty { (binding.recyclerOne.adapter as? CategoryAdapter)?.categories?.map { it.name }.orEmpty() }
        assertEquals(listOf("Anime", "Painting"), names)
    }

    @Test
    fun aRateExitListWithSpacesStillOpensTheHome() {
        AppPreferences.getInstance().setSettingButtonClickTimes(6)
        // The remote rate-exit impressions as a list with a space after each comma.
        AppPreferences.getInstance().setRateOutApp("1, 2, 3")
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator.getInstance().openHome(caller)
        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(UsHomeActivity::class.java.name, intent.component?.className)
        val home = Robolectric.buildActivity(UsHomeActivity::class.java, intent).setup().get()
        assertFalse(home.isFinishing)
    }

    /** The app settles (up to 500 rounds of the main looper and 20 ms) until [read] gives a non-empty list. */
    private fun <T> firstNonEmpty(read: () -> List<T>): List<T> {
        var found: List<T> = emptyList()
        repeat(500) {
            if (found.isEmpty()) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
                found = read()
            }
        }
        return found
    }
}
