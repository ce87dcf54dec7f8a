package config

import android.content.Context
import com.elrino.artimindchatbox.utils.AppPreferences

/**
 * The remote values the home and result screens read as comma-separated lists of counts, such as
 * "2,5,9". RemoteConfigFetcher copies them from Firebase Remote Config into AppPreferences
 * ("rate_out_app", default "1,2,3,4,5", and "rate_save_done", default "1,3,6,9"); this class only
 * reads them back.
 */
class AnalyticsBuilder private constructor() {

    /** Application context kept by initialize; null until a home screen has called it. */
    var context: Context? = null
        private set

    /** Package name passed by the caller of initialize. */
    var packageName: String? = null
        private set

    /** The homes call this once a network is available; it keeps the application context. */
    fun initialize(context: Context, packageName: String) {
        this.context = context.applicationContext
        this.packageName = packageName
    }

    /** App opens at which the exit rating dialog may show ("rate_out_app"). */
    fun getListExitRatingImpression(): String? = AppPreferences.getInstance().getRateOutApp()

    /** The US home's name for [getListExitRatingImpression]. */
    fun getRateExitImpressions(): String? = getListExitRatingImpression()

    /** Saves after which the rating dialog may show ("rate_save_done"). */
    fun getListSaveRatingImpression(): String? = AppPreferences.getInstance().getRateSaveDone()

    /** The premium result's name for [getListSaveRatingImpression]. */
    fun getRateSaveImpressions(): String? = getListSaveRatingImpression()

    companion object {
        private val INSTANCE = AnalyticsBuilder()

        @JvmStatic
        fun getInstance(): AnalyticsBuilder = INSTANCE

        @JvmStatic
        fun getDefaultConfig(): AnalyticsBuilder = INSTANCE
    }
}
