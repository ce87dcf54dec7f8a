package com.elrino.artimindchatbox.classes.main.aiavatar

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.ads.control.billing.AppPurchase
import com.ads.control.funtion.PurchaseListener
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.aiavatar.generateavatar.filterimage.FilterImageViewModel
import com.elrino.artimindchatbox.data.database.AppDatabase
import com.norrinor.aperoavatar.network.AvatarServiceRepository
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pack.AvatarPack
import result.ApiResult
import server.StandIn

/**
 * J12 AI avatar: two photos are picked and uploaded, a pack is bought, two styles are chosen and
 * generated; the server makes the avatars from the uploaded photos and the session is kept.
 */
@RunWith(RobolectricTestRunner::class)
class J12AvatarJobTest {

    private fun <T> waitFor(what: () -> T?): T? {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            what()?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    private fun composeRoot(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /** Clicks the enabled node that shows [text], once the screen shows it. */
    private fun Activity.click(text: String) {
        val node: SemanticsNode? = waitFor {
            composeRoot(window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true).firstOrNull { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
                    node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    node.config.getOrNull(SemanticsProperties.Disabled) == null
            }
        }
        assertNotNull("nothing to click shows \"$text\"", node)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun theChosenStylesAreGeneratedFromTheUploadedPhotos() {
        StandIn.start()
        // Firebase's clients throw on their own threads under Robolectric: such throws are printed instead.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        val app = RuntimeEnvironment.getApplication()
        val photos = listOf("me-1.png", "me-2.png").map { name ->
            File(app.cacheDir, name).also { ImageIO.write(BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", it) }
        }
        val screen = Robolectric.buildActivity(AiAvatarActivity::class.java).setup().get()

        screen.click(app.getString(R.string.avatar_create))
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val picked = Intent().apply {
            clipData = ClipData.newRawUri(null, Uri.fromFile(photos[0])).apply { addItem(ClipData.Item(Uri.fromFile(photos[1]))) }
        }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, picked)

        screen.click(app.getString(R.string.avatar_continue))
        val sessionId = ViewModelProvider(screen)[FilterImageViewModel::class.java].uiStateFlow.value.sessionId!!
        // The store answers unpaid: the test has it report the chosen pack bought.
        screen.click(app.getString(R.string.avatar_buy))
        val store = AppPurchase::class.java.getDeclaredField("purchaseListener").apply { isAccessible = true }
        (store.get(AppPurchase.getInstance()) as PurchaseListener).onProductPurchased(AvatarPack.STANDARD.id, "{}")

        screen.click(app.getString(R.string.female))
        screen.click("oil")
        screen.click("anime")
        screen.click(app.getString(R.string.avatar_generate))
        assertNotNull("the generate request was not taken", waitFor {
            composeRoot(screen.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true).firstOrNull { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == app.getString(R.string.avatar_generate_started) } == true
            }
        })

        // The server made the standard pack's 10 avatars per chosen style from the uploaded photos.
        val session = runBlocking { AvatarServiceRepository().trackAvatarSession(sessionId) as ApiResult.Success }.data.data.session
        assertEquals(setOf("oil", "anime"), session.results.keys)
        assertEquals(10, session.results.getValue("anime").size)
        // The session is kept for the avatar list, with its gender and images per style.
        val kept = waitFor {
            AppDatabase.getDatabase(app).openHelper.readableDatabase
                .query("SELECT gender, numImagesEachStyle FROM ai_avatar_table WHERE sessionId = ?", arrayOf(sessionId))
                .use { row -> if (row.moveToFirst()) row.getString(0) to row.getInt(1) else null }
        }
        assertEquals("FEMALE" to 10, kept)
    }
}
