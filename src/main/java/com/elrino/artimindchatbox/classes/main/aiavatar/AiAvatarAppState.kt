package com.elrino.artimindchatbox.classes.main.aiavatar

import android.app.DownloadManager
import android.app.WallpaperManager
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.elrino.artimindchatbox.data.model.AiAvatarModel
import network.NetworkMonitor

/** The avatar flow's screens. */
enum class AvatarScreen { HOME, FILTER_IMAGE, PURCHASE_PACK, CHOICE_STYLE, VIEW_PACK, VIEW_ALL, VIEW_DETAIL }

/** What the avatar screens share: the stack of open screens, the upload's session, the avatars opened, the downloads. */
@Stable
class AiAvatarAppState(val networkMonitor: NetworkMonitor, val downloadState: DownloadState) {
    private val backStack = mutableStateListOf(AvatarScreen.HOME)

    val currentScreen: AvatarScreen
        get() = backStack.last()

    /** The session the photo upload opened; the style screen generates it. */
    var sessionId by mutableStateOf<String?>(null)

    /** The kept session opened from the pack screen, and the position of the avatar opened from it. */
    var avatar by mutableStateOf<AiAvatarModel?>(null)
    var position by mutableStateOf(0)

    fun navigate(screen: AvatarScreen) {
        backStack.add(screen)
    }

    /** Opens [screen] in place of the current one. */
    fun replace(screen: AvatarScreen) {
        backStack[backStack.lastIndex] = screen
    }

    fun popBackStack() {
        if (backStack.size > 1) backStack.removeAt(backStack.lastIndex)
    }

    fun isNavHostRoot(): Boolean = backStack.size == 1
}

/** The avatar downloads: whether the last one finished, and which download becomes the wallpaper. */
class DownloadState(private val context: Context) {
    var isDownloadComplete by mutableStateOf(false)

    var wallpaperDownloadId: Long = -1L

    /** Sets the wallpaper download's image as the wallpaper, once DownloadManager holds it. */
    fun setUpWallPaper() {
        if (wallpaperDownloadId == -1L) return
        val uri = context.getSystemService(DownloadManager::class.java).getUriForDownloadedFile(wallpaperDownloadId) ?: return
        context.contentResolver.openInputStream(uri)?.use { WallpaperManager.getInstance(context).setStream(it) }
    }
}

@Composable
fun rememberAiAvatarAppState(networkMonitor: NetworkMonitor): AiAvatarAppState {
    val context = LocalContext.current.applicationContext
    return remember(networkMonitor) { AiAvatarAppState(networkMonitor, DownloadState(context)) }
}
