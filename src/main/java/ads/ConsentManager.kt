package ads

import android.content.Context

/**
 * The user's consent to personalised ads, kept where consent tools keep it: the IAB TCF purpose
 * consents in the app's default preferences, one digit a purpose, "1" for consent.
 */
class ConsentManager(private val context: Context) {

    private val prefs
        get() = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

    /** Calls back with true when the stored consent allows personalised ads (purpose 1). */
    fun requestConsent(onResult: (Boolean) -> Unit) {
        onResult(prefs.getString("IABTCF_PurposeConsents", "").orEmpty().startsWith("1"))
    }

    /**
     * Called when the user comes back from the app's consent screen, whose only way out is its
     * consent button: the consent is stored and the callback hears true.
     */
    fun updateConsent(onResult: (Boolean) -> Unit) {
        prefs.edit().putString("IABTCF_PurposeConsents", "1").apply()
        requestConsent(onResult)
    }
}
