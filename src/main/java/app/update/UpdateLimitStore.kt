package app.update

import android.content.Context
import android.content.SharedPreferences

/**
 * How often the optional update prompt was shown for the newest version Play offered. init must
 * run before the first read; InAppUpdateController.getInstance does that.
 */
object UpdateLimitStore {
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences("in_app_update", Context.MODE_PRIVATE)
    }

    fun getShownCount(): Int = prefs.getInt("shown_count", 0)

    fun setShownCount(count: Int) = prefs.edit().putInt("shown_count", count).apply()

    fun getLastVersionCode(): Int = prefs.getInt("last_version_code", 0)

    fun setLastVersionCode(versionCode: Int) = prefs.edit().putInt("last_version_code", versionCode).apply()
}
