package com.elrino.artimindchatbox.classes.main.aiavatar

import android.app.Activity
import android.app.DownloadManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ClipData
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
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
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import pack.AvatarPack
import server.StandIn

/**
 * AI avatar: two photos are picked and uploaded, a pack is bought, two styles are chosen and
 * generated; the session is kept and followed until the server's avatars are saved with it, then opened: its avatars
 * are shown and downloaded.
 */
@RunWith(StandIn.Runner::class)
class AvatarJobTest {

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

    private fun Activity.shown(text: String): SemanticsNode? =
        composeRoot(window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true).firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }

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
    fun theAvatarServersPushPostsANotificationWhoseTapOpensTheAvatarScreen() {
        val app = RuntimeEnvironment.getApplication()
        // Firebase hands a message to the service the manifest declares for messaging events.
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val name = app.packageManager.queryIntentServices(event, 0).single().serviceInfo.name
        val service = Robolectric.buildService(Class.forName(name).asSubclass(FirebaseMessagingService::class.java)).create().get()
        service.onMessageReceived(RemoteMessage.Builder(app.packageName).addData("action", "AI_AVATAR_GENERATE_SUCCESS").build())

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(app.getString(R.string.avatarGenerateSuccessMessage), posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        posted.contentIntent.send()
        assertEquals(AiAvatarActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun theChosenStylesAreGeneratedFromTheUploadedPhotos() {
        // Firebase's clients throw on their own threads under Robolectric: such throws are printed instead.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        val app = RuntimeEnvironment.getApplication()
        // The device is online: its network reaches the internet.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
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
        // The kept session is followed: the server made the standard pack's 10 avatars for each of the 2 styles.
        assertNotNull("the generated avatars were not kept", waitFor { screen.shown(app.getString(R.string.avatar_session, "complete", 20)) })
        val kept = AppDatabase.getDatabase(app).openHelper.readableDatabase
            .query("SELECT gender, numImagesEachStyle, listStyle FROM ai_avatar_table WHERE sessionId = ?", arrayOf(sessionId))
            .use { row -> row.moveToFirst(); Triple(row.getString(0), row.getInt(1), row.getString(2)) }
        assertEquals("FEMALE" to 10, kept.first to kept.second)
        // Each avatar is an image the server made for this session.
        val avatarUrl = Regex("https://[^\"]+/avatar/$sessionId/anime-3.png").find(kept.third)
        assertNotNull(kept.third, avatarUrl)

        // The kept session opens: its avatars are shown under each style, and the download asks for all 20 images and counts each one done.
        screen.click(app.getString(R.string.avatar_session, "complete", 20))
        for (style in listOf("oil", "anime")) assertNotNull(style, waitFor { screen.shown(app.getString(R.string.avatar_session, style, 10)) })
        screen.click(app.getString(R.string.download))
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        assertEquals(20, waitFor { downloads.requestCount.takeIf { it == 20 } })
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L))
        assertNotNull(waitFor { screen.shown(app.getString(R.string.avatar_downloaded, 1, 20)) })
    }
}
