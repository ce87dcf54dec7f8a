/*
 * Wraps one private SharedPreferences file, named from the package name, for string and boolean
 * reads and writes; each put opens its own editor and saves it asynchronously with apply.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

class PrefsStore(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_pref", Context.MODE_PRIVATE)

    /**
     * A stored null falls back to defValue, so the result is never null.
     */
    fun getString(key: String, defValue: String): String = prefs.getString(key, defValue) ?: defValue

    fun getBoolean(key: String, defVal: Boolean): Boolean = prefs.getBoolean(key, defVal)

    fun putString(key: String, value: String) {
        val editor = prefs.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }
}
