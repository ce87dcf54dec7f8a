/*
 * Maps trigger strings to paywall titles, pairs of labels, analytics source names and event screen
 * names, and advances a launch counter kept in app preferences. Titles and labels come from string
 * resources, and triggers with no case of their own fall back to default resources. The tracking
 * methods resolve a trigger into a screen name and a state number, then pass these on to
 * IapEvents, together with a package id where one is given. The state is the stored convert-time
 * count for every trigger except onboarding, which always reports 1.
 */
package app.text

import android.content.Context
import app.analytics.IapEvents
import app.countdown.SaleCountdownTimer
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.utils.AppPreferences

/**
 * Holds no state of its own; the persistent count lives in AppPreferences.
 */
object TriggerManager {
    /**
     * The count rises freely up to 3 and stays at 3 unless the sale countdown is enabled. For
     * example, 2 becomes 3, and 3 stays 3 while the timer is off but becomes 4 while it is on. Any
     * value above 3 keeps rising.
     */
    fun incrementLaunchCount() {
        val sharedPreferences = AppPreferences.getInstance()
        val launchCount = sharedPreferences.getConvertTime()
        if (launchCount != 3 || SaleCountdownTimer.isEnabled()) {
            sharedPreferences.setConvertTime(launchCount + 1)
        }
    }

    /**
     * TRIGGER_AT_HOME has no case here, so it gets the default title even though isKnownTrigger
     * accepts it. The two try-free triggers share one title.
     */
    fun getTriggerTitle(context: Context, trigger: String): String {
        return when (trigger) {
            "TRIGGER_AT_GENERATE_FASTER" -> context.getString(R.string.upgrade_now_and_never_wait)
            "TRIGGER_AT_ONBOARDING" -> context.getString(R.string.premium_whoa)
            "TRIGGER_AT_GENERATE_PREGEN" -> context.getString(R.string.enjoy_full_access_to_all_features)
            "TRIGGER_AT_WATERMARK" -> context.getString(R.string.pro_2)
            "TRIGGER_AT_DOWNLOAD_QUALITY_PHOTO" -> context.getString(R.string.new_year_upgrade_now)
            "TRIGGER_AT_DOWNLOAD_QUALITY_VIDEO" -> context.getString(R.string.download_video_title)
            "TRIGGER_AT_REMOVE_AD_PREGEN" -> context.getString(R.string.pro)
            "TRIGGER_AT_TRY_FREE_RESULT", "TRIGGER_AT_TRY_FREE_POPUP_RESULT" -> context.getString(
                R.string.get_premium_result_feature
            )

            else -> context.getString(R.string.default_trigger_title)
        }
    }

    /**
     * Uses the same resource as the onboarding trigger's title.
     */
    fun getDefaultTitle(context: Context): String {
        return context.getString(R.string.premium_whoa)
    }

    /**
     * Onboarding and home have no case here and get the default pair. The two try-free triggers
     * share one pair.
     */
    fun getTriggerLabels(context: Context, trigger: String): Pair<String, String> {
        return when (trigger) {
            "TRIGGER_AT_GENERATE_FASTER" -> Pair(
                context.getString(R.string.upgrade_now),
                context.getString(R.string.bt_upgrade_now)
            )

            "TRIGGER_AT_GENERATE_PREGEN" -> Pair(
                context.getString(R.string.try_now),
                context.getString(R.string.bt_upgrade_pregen)
            )

            "TRIGGER_AT_WATERMARK" -> Pair(
                context.getString(R.string.remove_watermark),
                context.getString(R.string.bt_remove_watermark)
            )

            "TRIGGER_AT_DOWNLOAD_QUALITY_PHOTO" -> Pair(
                context.getString(R.string.download_now),
                context.getString(R.string.bt_download_hd)
            )

            "TRIGGER_AT_DOWNLOAD_QUALITY_VIDEO" -> Pair(
                context.getString(R.string.upgrade_now),
                context.getString(R.string.bt_download)
            )

            "TRIGGER_AT_REMOVE_AD_PREGEN" -> Pair(
                context.getString(R.string.go_ad_free),
                context.getString(R.string.bt_remove_ads)
            )

            "TRIGGER_AT_TRY_FREE_RESULT", "TRIGGER_AT_TRY_FREE_POPUP_RESULT" -> Pair(
                context.getString(R.string.go_ad_free),
                context.getString(R.string.try_premium_now)
            )

            else -> Pair(context.getString(R.string.upgrade_now), context.getString(R.string.for_only))
        }
    }

    /**
     * Besides trigger names, this also maps a settings-banner key and an onboarding-flag key.
     * Every unmatched value, TRIGGER_AT_WATERMARK for instance, yields an empty string.
     */
    fun getTriggerSource(trigger: String): String {
        return when (trigger) {
            "TRIGGER_AT_ONBOARDING" -> "onboarding"
            "screen_setting_banner_sub" -> "banner_setting"
            "is_open_from_on_boarding" -> "onboarding"
            "TRIGGER_AT_HOME" -> "icon_sub"
            "TRIGGER_AT_TRY_FREE_RESULT", "TRIGGER_AT_TRY_FREE_POPUP_RESULT" -> "premium_style"
            else -> ""
        }
    }

    /**
     * Accepts exactly the ten TRIGGER_AT values listed, but not the two extra keys that
     * getTriggerSource maps.
     */
    fun isKnownTrigger(trigger: String): Boolean {
        return when (trigger) {
            "TRIGGER_AT_GENERATE_FASTER", "TRIGGER_AT_ONBOARDING", "TRIGGER_AT_GENERATE_PREGEN",
            "TRIGGER_AT_WATERMARK", "TRIGGER_AT_HOME",
            "TRIGGER_AT_DOWNLOAD_QUALITY_PHOTO", "TRIGGER_AT_DOWNLOAD_QUALITY_VIDEO",
            "TRIGGER_AT_REMOVE_AD_PREGEN", "TRIGGER_AT_TRY_FREE_RESULT", "TRIGGER_AT_TRY_FREE_POPUP_RESULT" -> true
            else -> false
        }
    }

    /**
     * An unmatched trigger passes through as its own screen name. The count is read on each call,
     * so an event carries its value at the time of tracking.
     */
    private fun resolveTrigger(trigger: String): Pair<String, Int> {
        return when (trigger) {
            "TRIGGER_AT_GENERATE_FASTER" -> Pair("screen_loading_btn_faster", AppPreferences.getInstance().getConvertTime())
            "TRIGGER_AT_ONBOARDING" -> Pair("iap_onboarding_view", 1)
            "TRIGGER_AT_GENERATE_PREGEN" -> Pair("screen_generate_btn_upgrade_plan", AppPreferences.getInstance().getConvertTime())
            "TRIGGER_AT_WATERMARK" -> Pair("screen_result_btn_remove_watermark", AppPreferences.getInstance().getConvertTime())
            "TRIGGER_AT_HOME" -> Pair("screen_home_icon_sub", AppPreferences.getInstance().getConvertTime())
            "TRIGGER_AT_DOWNLOAD_QUALITY_PHOTO" -> Pair("screen_result_btn_download_hd", AppPreferences.getInstance().getConvertTime())
            "TRIGGER_AT_DOWNLOAD_QUALITY_VIDEO" -> Pair("screen_video_result_btn_download", AppPreferences.getInstance().getConvertTime())
            "TRIGGER_AT_REMOVE_AD_PREGEN" -> Pair("screen_generate_btn_remove_ads", AppPreferences.getInstance().getConvertTime())
            "TRIGGER_AT_TRY_FREE_RESULT" -> Pair("screen_result_premium_btn", AppPreferences.getInstance().getConvertTime())
            "TRIGGER_AT_TRY_FREE_POPUP_RESULT" -> Pair("screen_result_premium_pop_up_btn", AppPreferences.getInstance().getConvertTime())
            else -> Pair(trigger, AppPreferences.getInstance().getConvertTime())
        }
    }

    /**
     * Logs a paywall view.
     */
    fun trackTrigger(trigger: String) {
        val (screenName, state) = resolveTrigger(trigger)
        IapEvents.logIapView(screenName, state)
    }

    /**
     * Logs the package id alone, with no trigger resolution and no state.
     */
    fun trackPackage(packageId: String) {
        IapEvents.logOnboardingButtonClick(packageId)
    }

    fun trackOnboardingSuccess(packageId: String) {
        IapEvents.logOnboardingSuccess(packageId)
    }

    /**
     * Logs a package button click for the resolved screen.
     */
    fun trackTriggerPackage(trigger: String, packageId: String) {
        val (screenName, state) = resolveTrigger(trigger)
        IapEvents.logIapButtonClick(screenName, packageId, state)
    }

    /**
     * Logs a successful purchase for the resolved screen.
     */
    fun trackPackageForTrigger(trigger: String, packageId: String) {
        val (screenName, state) = resolveTrigger(trigger)
        IapEvents.logIapSuccess(screenName, packageId, state)
    }
}
