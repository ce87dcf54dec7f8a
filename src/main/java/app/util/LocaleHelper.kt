/*
 * Switches the app's locale and remembers the choice. setLanguage stores the code through
 * AppPreferences, sets the JVM default Locale and pushes a Configuration holding that locale into
 * the context's resources. applySavedLanguage reads the stored code back and either replays
 * setLanguage or reapplies the current default Locale when nothing was stored.
 */
package app.util

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleHelper {
    private var currentLocale: Locale? = null
    private fun persistLanguage(lang: String?, context: Context?) {
        if (context != null) {
            val prefs = AppPreferences(context)
            prefs.saveLanguage(context, lang)
        }
    }

    fun setLanguage(lang: String, context: Context) {
        // An empty code is ignored: nothing is stored and the locale stays as it is.
        if (lang == "") return
        currentLocale = Locale(lang)
        persistLanguage(lang, context)
        currentLocale?.let { Locale.setDefault(it) }
        val configuration = Configuration()
        configuration.locale = currentLocale
        context.resources
            .updateConfiguration(configuration, context.resources.displayMetrics)
    }

    fun applySavedLanguage(context: Context) {
        val lang: String = context.let { AppPreferences(it).getLanguage(context) }!!
        // A missing key reads back as "", so this branch covers the case where no language was
        // ever chosen.
        if (lang == "") {
            val configuration = Configuration()
            val locale = Locale.getDefault()
            Locale.setDefault(locale)
            configuration.locale = locale
            context.resources
                .updateConfiguration(configuration, context.resources.displayMetrics)
        } else {
            setLanguage(lang, context)
        }
    }
}
