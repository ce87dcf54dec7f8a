/*
 * Sends ad diagnostics to Logcat, plus a Toast when an ad is shown, but only while AdConfigManager
 * reports test mode; otherwise every call does nothing.
 */
package ads3

import adtype.AdType
import ads.AdConfigManager
import android.content.Context
import android.util.Log
import android.widget.Toast

object Logger {
    fun logInfo(tag: String, message: String) {
        if (AdConfigManager.getInstance().isTestMode) {
            // The tag is uppercased, so Logcat filters must use the uppercase form.
            Log.i(tag.uppercase(), message)
        }
    }

    fun logError(tag: String, message: String) {
        if (AdConfigManager.getInstance().isTestMode) {
            Log.e(tag.uppercase(), message)
        }
    }

    fun logTesterShowAd(context: Context, adType: AdType, adUnit: String) {
        if (AdConfigManager.getInstance().isTestMode) {
            Toast.makeText(context, "Showing ad unit: $adUnit for $adType", Toast.LENGTH_SHORT)
                .show()
            // A fixed tag lets testers filter shown ads; it is logged at error level.
            Log.e("FOR_TESTER_SHOW_AD", "$adType - $adUnit")
        }
    }

    fun logTesterLoadFailure(adType: AdType, adUnit: String, message: String?) {
        if (AdConfigManager.getInstance().isTestMode) {
            Log.e("FOR_TESTER_LOAD_FAILURE", "$adType - $adUnit - $message")
        }
    }
}
