/*
 * Stores small app settings in SharedPreferences: two integer counters, a rate-in-app flag and a
 * language code. Every setter writes a single key and commits it with apply(), which updates the
 * in-memory value at once and writes to disk in the background. Getters fall back to 0, false or
 * an empty string when a key has never been written.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences

class AppPreferences(context: Context) {
    /**
     * Rating values are kept in the file ELRINO_AI; the language is kept separately in the file
     * data.
     */
    private val prefs: SharedPreferences

    fun setRateExitCount(rateExit: Int) {
        val editor = prefs.edit()
        editor.putInt("rate_exit", rateExit)
        editor.apply()
    }

    fun getRateExitCount(): Int {
        return prefs.getInt("rate_exit", 0)
    }

    fun setRateSaveCount(rateSave: Int) {
        val editor = prefs.edit()
        editor.putInt("rate_save", rateSave)
        editor.apply()
    }

    fun getRateSaveCount(): Int {
        return prefs.getInt("rate_save", 0)
    }

    fun getRateInApp(): Boolean {
        return prefs.getBoolean("rate_in_app", false)
    }

    fun setRateInApp(rateInApp: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean("rate_in_app", rateInApp)
        editor.apply()
    }

    /**
     * An empty string here means no language has been saved, and LocaleHelper relies on that to
     * keep the system locale.
     */
    fun getLanguage(context: Context): String? {
        return context.getSharedPreferences("data", Context.MODE_PRIVATE)
            .getString("LANGUAGE", "")
    }

    fun saveLanguage(context: Context, language: String?) {
        context.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
            .putString("LANGUAGE", language).apply()
    }

    companion object {}

    /**
     * Assigned once at construction, so every rating getter and setter reads and writes the same
     * file.
     */
    init {
        prefs = context.getSharedPreferences("ELRINO_AI", Context.MODE_PRIVATE)
    }
}
