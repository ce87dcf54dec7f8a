/*
 * Checks the US result screen's save and share pieces in isolation under the plain Robolectric
 * runner. One test covers the view model's download into the media store and the share chooser
 * built for the saved uri; others cover two dialogs coming back after their host activity is
 * recreated, and a premium result file that does not decode. The tests needing an image write
 * their own result_1.png into the cache directory, and those that download wait on the main looper
 * because the download answers later.
 */
package com.elrino.artimindchatbox.classes.us.result

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.analytics2.PhotoManager
import app.preview.ImagePreviewDialog
import com.elrino.artimindchatbox.classes.us.result.premium.UsGeneratePremiumResultActivity
import download.UsDownloadPhotoDialog
import com.elrino.artimindchatbox.utils.AppUtils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** US: the result screen's save writes the chosen image into the media store; share sends its uri. */
@RunWith(RobolectricTestRunner::class)
class UsResultSaveJobTest {

    @Test
    fun saveWritesTheResultToPicturesAndShareSendsIt() {
        val app = RuntimeEnvironment.getApplication()
        val result = File(app.cacheDir, "result_1.png")
        Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, result.outputStream())
        val viewModel = UsGenerateResultViewModel.viewModelFactory.create(
            UsGenerateResultViewModel::class.java,
            MutableCreationExtras().apply { set(APPLICATION_KEY, app) }
        )

        var saved: Pair<Boolean, Uri?>? = null
        // The callback records whether the save succeeded and the uri it produced; saved stays
        // null until it runs.
        viewModel.download(app, result.path, 1024, false, { ok, uri -> saved = ok to uri }, 0, false)
        // Up to 100 rounds of idling plus 20 ms; once saved is set, return@repeat only skips the
        // rest of each remaining round.
        repeat(100) {
            if (saved != null) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(true, saved?.first)
        val uri = saved?.second
        assertNotNull(uri)
        // single fails unless the download made exactly one media store insert.
        val insert = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("result_1.png", insert.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals("image/png", insert.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        // The insert is checked for display name, MIME type and a RELATIVE_PATH of "Pictures".
        assertEquals("Pictures", insert.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppUtils.shareUriToPackage(activity, uri!!, "", "image/*")
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(uri, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        assertTrue(send.type == "image/*")
    }

    /** Shows the dialog on a host screen, re-creates the screen and returns the dialog the framework brought back. */
    private fun showAndRecreate(dialog: DialogFragment, tag: String): Fragment? {
        // The controller is kept so recreate can destroy and rebuild the activity; the fragment
        // manager then restores the dialog under its tag as a new instance.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        dialog.show(host.get().supportFragmentManager, tag)
        shadowOf(Looper.getMainLooper()).idle()
        host.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        return host.get().supportFragmentManager.findFragmentByTag(tag)
    }

    @Test
    fun theResultPreviewDialogComesBackWhenTheScreenIsRecreated() {
        val shown = showAndRecreate(ImagePreviewDialog("result_1.png", "W, 1:1"), "preview") as ImagePreviewDialog
        // Checks that the restored preview dialog's own Dialog is showing again.
        assertTrue(shown.dialog?.isShowing == true)
    }

    @Test
    fun theDownloadDialogComesBackWithItsPhotoWhenTheScreenIsRecreated() {
        val shown = showAndRecreate(UsDownloadPhotoDialog("/data/files/result_1.png", "1:1"), "UsDownloadPhotoDialog") as UsDownloadPhotoDialog
        // The restored dialog's message must read "result_1.png (1:1)", the file name from its
        // path followed by the ratio in parentheses.
        assertEquals("result_1.png (1:1)", shown.dialog?.findViewById<TextView>(android.R.id.message)?.text.toString())
    }

    // Native graphics, so that a file that is no image does not decode.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun aPremiumResultThatCannotBeDecodedOpensNoSaveScreen() {
        val app = RuntimeEnvironment.getApplication()
        // A file that has a .png name but holds text, so decoding it fails.
        val result = File(app.cacheDir, "result_1.png").apply { writeText("not an image") }
        PhotoManager.getInstance().resultPath = result.path
        val activity = Robolectric.buildActivity(UsGeneratePremiumResultActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // A free user's first best-quality download saves the result and then opens the save screen.
        activity.downloadFullHd(false)
        // With no positive event to wait for, a fixed 50 rounds of about 20 ms let any save and
        // navigation run before checking that no screen was started.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
