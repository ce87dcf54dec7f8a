package download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import dagger.hilt.android.qualifiers.ApplicationContext
import entity.AvatarStyle
import javax.inject.Inject

/**
 * Downloads a style's avatars into Pictures through the system download manager, which shows
 * their progress; the avatar screen hears each one complete (DOWNLOAD_COMPLETE).
 */
class ImageDownloader @Inject constructor(@ApplicationContext private val context: Context) {
    fun download(style: AvatarStyle) {
        val manager = context.getSystemService(DownloadManager::class.java)
        style.images.forEachIndexed { index, url ->
            manager.enqueue(
                DownloadManager.Request(Uri.parse(url))
                    .setTitle(style.name)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, "Ai_Avatar_${style.name}_${index}_${System.currentTimeMillis()}.png")
            )
        }
    }
}
