package prefs

import android.content.Context

/** Whether the install referrer has been read and logged once (its own preferences file). */
object InstallReferrerPrefs {
    private const val FILE = "install_referrer"
    private const val KEY_TRACKED = "referrer_tracked"

    fun isReferrerTracked(context: Context): Boolean =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getBoolean(KEY_TRACKED, false)

    fun setReferrerTracked(context: Context, tracked: Boolean) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putBoolean(KEY_TRACKED, tracked).apply()
    }
}
