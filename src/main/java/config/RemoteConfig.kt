package config

import com.elrino.artimindchatbox.utils.AppPreferences

/**
 * The result and save screens' view of the rating counts RemoteConfigFetcher stores in
 * AppPreferences: "rate_save_done", a comma-separated list of save counts (default "1,3,6,9").
 * The three getters are the names the three screens call it by.
 */
class RemoteConfig private constructor() {

    fun getRatingSaveCounts(): String? = AppPreferences.getInstance().getRateSaveDone()

    fun getListSaveRatingImpression(): String? = getRatingSaveCounts()

    fun getRateSaveImpressions(): String? = getRatingSaveCounts()

    companion object {
        private val INSTANCE = RemoteConfig()

        @JvmStatic
        fun getInstance(): RemoteConfig = INSTANCE
    }
}
