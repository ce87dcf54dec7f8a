/*
 * Runs the fashion flow with native graphics. A Gallery content provider registered under
 * MediaStore.AUTHORITY answers the picker's query with one photo. The home's fashion tab, preview,
 * picker, loading and result screens are each built from the intent the previous one started, and
 * the result's styled image is checked. Two more tests skip the screens: they start
 * FashionGenerateLoadingViewModel directly through startLoading and stop the StandIn server so
 * that style requests fail. The companion's photo is shared state that each test assigns before
 * anything reads it, and clear resets the paid flag, stops StandIn and empties Room after every
 * test.
 */
package com.elrino.artimindchatbox.classes.us.home

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import app.analytics2.PhotoManager
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.countdown.ActivityNavigator
import app.fashion.FashionConceptStore
import app.generate.state.FashionGenerateLoadingViewModel
import app.ui.binding.TutorialBinding
import com.ads.control.billing.AppPurchase
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.us.fashion.fragment.UsAiFashionFragment
import com.elrino.artimindchatbox.classes.us.fashion.loading.UsFashionGenerateLoadingActivity
import com.elrino.artimindchatbox.classes.us.fashion.model.FashionStyleResult
import com.elrino.artimindchatbox.classes.us.fashion.ui.pickerphoto.UsFashionPickerPhotoActivity
import com.elrino.artimindchatbox.classes.us.fashion.ui.preview.UsFashionPreviewActivity
import com.elrino.artimindchatbox.classes.us.fashion.ui.result.UsFashionResultActivity
import com.elrino.artimindchatbox.classes.us.fashion.ui.result.UsFashionResultViewModel
import com.elrino.artimindchatbox.data.database.AppDatabase
import com.elrino.artimindchatbox.utils.AppPreferences
import com.main.coreai.model.FashionStyle
import com.main.coreai.model.TaskStatus
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** US: a style tapped on the home's fashion tab, then a gallery photo picked, gives the styled photo. */
// The picker reads the photo through ImageDecoder, which only native graphics decodes.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(server.StandIn.Runner::class)
class UsFashionJobTest {
    /** The device's gallery: one photo, answered to the picker's MediaStore query. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        /**
         * The cursor takes the caller's projection as its columns, so the four values (id 1, the
         * photo's path, "camera", "Camera") match only a four-column projection in that order; a
         * null projection fails at p!!.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(p!!).apply { addRow(arrayOf<Any>(1L, photo.path, "camera", "Camera")) }
        /**
         * Only query serves data; the other provider methods answer null or zero rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @After
    fun clear() = runBlocking(Dispatchers.IO) {
        // Undoes the setPaid(true) of the first test, since the AppPurchase instance outlives a
        // single test.
        setPaid(false)
        server.StandIn.stop()
        AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables()
    }

    @Test
    fun aFashionStyleOnAPhotoGivesAResult() {
        val app = RuntimeEnvironment.getApplication()
        photo = File(app.cacheDir, "gallery.png")
        // A 24x16 all-red PNG; the result check later looks only at the centre pixel's red and
        // green channels.
        Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, photo.outputStream())
        // Media store queries made through the content resolver now reach Gallery, so the picker
        // sees exactly one photo.
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        // With READ_MEDIA_IMAGES already granted, the picker can query the gallery without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        AppPreferences.getInstance().setServiceApiKey("service-key")
        AppPreferences.getInstance().setSettingButtonClickTimes(6)
        AppPreferences.getInstance().isShowFashionTutorial = false
        // The styles are for subscribers: the picker opens the paywall first otherwise (a test may set paid).
        setPaid(true)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator.getInstance().openHome(caller)
        // The home is built straight from the intent the navigator started for caller.
        val home = Robolectric.buildActivity(UsHomeActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val bar = DataBindingUtil.findBinding<TutorialBinding>(home.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // Selecting the item switches the bottom bar to the fashion tab; idling lets the fragment
        // commit so the next line can find it.
        bar.navigationView.selectedItemId = R.id.itemAiFashion
        shadowOf(Looper.getMainLooper()).idle()
        val fashion = home.supportFragmentManager.fragments.filterIsInstance<UsAiFashionFragment>().single()
        // The tab's fetch of the fashion catalogue (the splash's in the app, whose other fetches would stay for later
        // tests) from the stand-in; then a style of the tab's first category row is tapped.
        ViewModelProvider(fashion)[com.elrino.artimindchatbox.classes.us.fashion.fragment.FashionViewModel::class.java].getCategoryFashionFromApi()
        // Finds the rows list as the RecyclerView whose adapter is the fragment's own, scrolls to
        // position 1 and lays it out, then lays out the first nested RecyclerView in that row and
        // takes its position 0. Layout is forced at each step because views are not laid out by
        // themselves here.
        val style = waitFor {
            val rows = find(fashion.requireView()) { it is RecyclerView && it.adapter === fashion.adapter }
            rows?.let { (it as RecyclerView).scrollToPosition(1); layout(it); it.findViewHolderForAdapterPosition(1) }?.itemView
                ?.let { row -> find(row) { it is RecyclerView }?.let { layout(it); (it as RecyclerView).findViewHolderForAdapterPosition(0) } }
        }
        // style is non-null because this file's waitFor throws rather than returning null when
        // nothing turns up.
        style.itemView.performClick()
        val previewIntent = next(home, UsFashionPreviewActivity::class.java)
        // The tap leaves the chosen style in PhotoManager's styles; exactly one, "fashion-summer",
        // is expected.
        val styles = PhotoManager.getInstance().styles.toList()
        assertEquals(listOf("fashion-summer"), styles.map { it.id })
        assertEquals(true, previewIntent.extras!!.containsKey("KEY_STYLE_ID"))
        // The preview's button opens the picker; the gallery's photo is picked and the picker's button opens the loading.
        val preview = Robolectric.buildActivity(UsFashionPreviewActivity::class.java, previewIntent).setup().get()
        preview.findViewById<View>(R.id.button).performClick()
        // next checks the picker intent's class and returns it, and the picker activity is built
        // from that intent.
        val picker = Robolectric.buildActivity(UsFashionPickerPhotoActivity::class.java, next(preview, UsFashionPickerPhotoActivity::class.java)).setup().get()
        val photos = picker.findViewById<RecyclerView>(R.id.rvPickerPhotos)
        // Position 0 is the gallery's single photo, after the list has been laid out.
        waitFor { layout(photos); photos.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        picker.findViewById<View>(R.id.btnPickerGenerate).performClick()
        // peekNextStartedActivity waits without consuming the intent, so next can still take and
        // check it.
        waitFor { shadowOf(picker).peekNextStartedActivity() }
        val loading = Robolectric.buildActivity(UsFashionGenerateLoadingActivity::class.java, next(picker, UsFashionGenerateLoadingActivity::class.java)).setup().get()
        // Same pattern as for the picker: wait for the loading screen to start the result screen,
        // then take it with next.
        waitFor { shadowOf(loading).peekNextStartedActivity() }
        val result = Robolectric.buildActivity(UsFashionResultActivity::class.java, next(loading, UsFashionResultActivity::class.java)).setup().get()
        val shown = ViewModelProvider(result)[UsFashionResultViewModel::class.java].styleResults.value!!.single()
        // The result view model must show a single entry, for the chosen style, with status
        // SUCCESS.
        assertEquals("fashion-summer" to FashionStyleResult.SUCCESS, shown.styleId to shown.status)
        // The server's restyling of the red photo: red stays the strongest channel.
        val image = BitmapFactory.decodeFile(shown.generatePath)
        val pixel = image.getPixel(image.width / 2, image.height / 2)
        assertTrue(Color.red(pixel) > 150 && Color.green(pixel) < 100)
    }

    @Test
    fun aStyleFailingAfterAnotherSucceededLeavesTheRunCompleted() {
        // Two styles, so one request can succeed before the server is stopped.
        val loading = startLoading("fashion-summer", "fashion-winter")
        // The first style's result comes back; the server is gone before the second style's request, which fails.
        waitFor { FashionConceptStore.instance.getItems().singleOrNull() }
        server.StandIn.stop()
        // The test expects the failed second style to add an item at index 1 as well.
        waitFor { FashionConceptStore.instance.getItems().getOrNull(1) }
        // One failure after a success still ends the run as COMPLETED, not ERROR.
        assertEquals(TaskStatus.COMPLETED, loading.uiState.value.taskStatus)
    }

    @Test
    fun everyStyleFailingEndsTheRunInErrorWithAToast() {
        // Stopping before startLoading makes the only style request fail.
        server.StandIn.stop()
        val loading = startLoading("fashion-summer")
        waitFor { loading.uiState.value.taskStatus.takeIf { it == TaskStatus.ERROR } }
        // After ERROR, one more idle lets the posted toast appear before its text is compared with
        // R.string.error_internet.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_internet), ShadowToast.getTextOfLatestToast())
    }

    /** The fashion loading's generation of the picked photo in the given styles, as the loading screen starts it. */
    private fun startLoading(vararg styleIds: String): FashionGenerateLoadingViewModel {
        val app = RuntimeEnvironment.getApplication()
        photo = File(app.cacheDir, "gallery.png")
        // Unlike the first test's photo, this bitmap is left unfilled; these tests check only task
        // states.
        Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, photo.outputStream())
        FashionConceptStore.instance.photoPath = photo.path
        // Replaces PhotoManager's styles with bare FashionStyle objects that carry only their ids.
        PhotoManager.getInstance().styles.apply { clear(); addAll(styleIds.map { id -> FashionStyle().also { it.id = id } }) }
        // The view model is created directly; loadPromptFromIntent reads an empty Intent, then
        // startGenerateForm begins generation for the photo and styles set above.
        return FashionGenerateLoadingViewModel().apply { loadPromptFromIntent(Intent()); startGenerateForm(app) }
    }

    /**
     * Takes and consumes the next started intent and asserts the screen class it targets.
     */
    private fun next(from: Activity, screen: Class<*>) = shadowOf(from).nextStartedActivity.also {
        assertEquals(screen.name, it.component?.className)
    }

    private fun layout(view: View) {
        // An exact 1080x8000 size makes a list lay out a tall run of rows at once, so later
        // positions get view holders.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 8000)
    }

    /**
     * Depth-first search that tests the view itself before its children, in order, and returns the
     * first match or null.
     */
    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    /**
     * Up to 300 rounds of draining the main looper, returning get() once it is non-null and
     * sleeping 30 ms otherwise. firstNotNullOf throws NoSuchElementException when all rounds give
     * null, so callers always receive a non-null T.
     */
    private fun <T> waitFor(get: () -> T?): T = (1..300).firstNotNullOf {
        shadowOf(Looper.getMainLooper()).idle()
        get() ?: null.also { Thread.sleep(30) }
    }

    /**
     * Sets the private boolean field "purchased" on the AppPurchase instance through reflection.
     */
    private fun setPaid(paid: Boolean) =
        AppPurchase::class.java.getDeclaredField("purchased").apply { isAccessible = true }.setBoolean(AppPurchase.getInstance(), paid)

    companion object {
        // Gallery.query reads this, so a query before a test assigns it throws
        // UninitializedPropertyAccessException.
        lateinit var photo: File
    }
}
