package storage

import android.content.Context

/**
 * How many result photos the user has downloaded, kept in the app's own preferences file.
 */
class DownloadCountPrefs(context: Context) {
    private val prefs = context.getSharedPreferences("download_count_prefs", Context.MODE_PRIVATE)

    var downloadCount: Int
        get() = prefs.getInt("download_count", 0)
        set(value) = prefs.edit().putInt("download_count", value).apply()
}
