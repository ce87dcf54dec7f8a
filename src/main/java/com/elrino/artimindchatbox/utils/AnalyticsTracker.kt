/*
 * Sends Firebase Analytics events for the app through one shared FirebaseAnalytics handle.
 * initAnalytics must run first, because until it does every logging method returns without sending
 * anything. The day-of-week, token, purchase and screen helpers each turn their inputs into an
 * event name and string parameters. They pass these to logEvent, logEventWithParam or
 * logEventWithParams, which build a Bundle and hand it to Firebase. buildStyleParams and
 * ratioToString only produce values for callers to log.
 */
package com.elrino.artimindchatbox.utils

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.main.coreai.model.RatioEnum
import com.main.coreai.model.StyleModel
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import app.analytics2.ModelRegistry
import app.analytics2.PhotoManager
import java.time.DayOfWeek

object AnalyticsTracker {
    /**
     * Set by initAnalytics and never cleared; while it is null, events are dropped.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /** Callers that reach the tracker through an instance get this object. */
    val instance: AnalyticsTracker get() = this

    /**
     * Only the first call, made while the handle is unset, uses context, and context must then be
     * non-null or the !! throws NullPointerException. Later calls return before touching context,
     * so null is harmless then.
     */
    fun initAnalytics(context: Context?) {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        }
    }

    fun logEvent(eventName: String) {
        if (firebaseAnalytics == null) return
        firebaseAnalytics?.logEvent(eventName, null)
    }

    fun logReminderReceived() {
        // The weekday comes from the device's current time zone, so near midnight the same instant
        // can log different days on devices in different zones.
        val currentDate = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        // SUNDAY is the only value left for the else branch, so each day maps to exactly one event
        // name; for example, a Wednesday logs reminder_user_receive_wednesday.
        val logReminderForDay = when (currentDate.dayOfWeek) {
            DayOfWeek.MONDAY -> "reminder_user_receive_monday"
            DayOfWeek.TUESDAY -> "reminder_user_receive_tuesday"
            DayOfWeek.WEDNESDAY -> "reminder_user_receive_wednesday"
            DayOfWeek.THURSDAY -> "reminder_user_receive_thursday"
            DayOfWeek.FRIDAY -> "reminder_user_receive_friday"
            DayOfWeek.SATURDAY -> "reminder_user_receive_saturday"
            else -> "reminder_user_receive_sunday"
        }
        logEvent(logReminderForDay)
    }

    /**
     * Uses the same weekday mapping as logReminderReceived with the noti_ prefix; for example,
     * Saturday gives noti_user_receive_saturday.
     */
    fun logNotificationReceived() {
        val currentDate = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        val logReminderForDay = when (currentDate.dayOfWeek) {
            DayOfWeek.MONDAY -> "noti_user_receive_monday"
            DayOfWeek.TUESDAY -> "noti_user_receive_tuesday"
            DayOfWeek.WEDNESDAY -> "noti_user_receive_wednesday"
            DayOfWeek.THURSDAY -> "noti_user_receive_thursday"
            DayOfWeek.FRIDAY -> "noti_user_receive_friday"
            DayOfWeek.SATURDAY -> "noti_user_receive_saturday"
            else -> "noti_user_receive_sunday"
        }
        logEvent(logReminderForDay)
    }

    /**
     * Sends a single string parameter, and the caller-supplied parameterName becomes the Bundle
     * key unchanged.
     */
    fun logEventWithParam(eventName: String, parameterName: String, parameterValue: String) {
        if (firebaseAnalytics == null) return
        val bundle = Bundle()
        bundle.putString(parameterName, parameterValue)
        firebaseAnalytics?.logEvent(eventName, bundle)
    }

    fun logEventWithParams(eventName: String, mapParams: Map<String, String>) {
        if (firebaseAnalytics == null) return
        val bundle = Bundle()
        // Each entry becomes a string in the Bundle; an empty map still sends the event, with an
        // empty Bundle.
        for ((key, value) in mapParams) {
            bundle.putString(key, value)
        }
        firebaseAnalytics?.logEvent(eventName, bundle)
    }

    /**
     * The Bundle is passed on unchanged, so callers can include non-string values such as those
     * from buildStyleParams.
     */
    fun logEventWithBundle(eventName: String, bundle: Bundle) {
        if (firebaseAnalytics == null) return
        firebaseAnalytics?.logEvent(eventName, bundle)
    }

    /**
     * Only name, id and isPremiumStyle come from style; the category and position are read from
     * PhotoManager and ModelRegistry, so those must already hold the current selection. The
     * category name can be null, and secret_style is a Boolean, so the result fits
     * logEventWithBundle rather than the string-only helpers.
     */
    fun buildStyleParams(style: StyleModel): Bundle {
        Bundle()
        // The style counts as secret only when its id equals this exact literal.
        val isSecretStyle = style.id == "secret_style_id"

        return bundleOf(
            "style_name" to style.name,
            "category_name" to PhotoManager.getInstance().styleCategory?.name,
            "style_position" to ModelRegistry.selectedIndex,
            "sub_style" to if (style.isPremiumStyle) "yes" else "no",
            "secret_style" to isSecretStyle
        )
    }

    /**
     * Any RatioEnum value other than the four listed maps to free.
     */
    fun ratioToString(ratioSize: RatioEnum) = when (ratioSize) {
        RatioEnum.RATIO_1_1 -> "1_1"
        RatioEnum.RATIO_9_16 -> "9_16"
        RatioEnum.RATIO_4_5 -> "4_5"
        RatioEnum.RATIO_16_9 -> "16_9"
        else -> "free"
    }

    fun logFcmToken(token: String) {
        // Firebase Analytics keeps at most 100 characters of a string parameter value, so the
        // token is split at that point. A 150-character token gives a 100-character part 1 and a
        // 50-character part 2. A token of 100 characters or fewer goes whole into part 1, and part
        // 2 is set to EMPTY.
        val partSize = 100
        val part1 = if (token.length > partSize) token.substring(0, partSize) else token
        val part2 = if (token.length > partSize) token.substring(partSize) else "EMPTY"
        val params = mapOf(
            "device_token_part_1" to part1,
            "device_token_part_2" to part2
        )
        this.logEventWithParams("fcm_device_token_mapping", params)
    }

    fun logPurchaseSuccess(
        triggerScreenName: String,
        packageId: String,
        purchaseToken: String
    ) {
        // Applies the same 100-character split as logFcmToken to the purchase token, sent
        // alongside the trigger screen and package id.
        val partSize = 100
        val part1 = if (purchaseToken.length > partSize) {
            purchaseToken.substring(0, partSize)
        } else {
            purchaseToken
        }
        val part2 = if (purchaseToken.length > partSize) {
            purchaseToken.substring(partSize)
        } else {
            "EMPTY"
        }
        val params = mapOf(
            "info_trigger" to triggerScreenName,
            "info_package_id" to packageId,
        "purchase_token_part_1" to part1,
        "purchase_token_part_2" to part2
        )
        this.logEventWithParams("purchase_success", params)
    }

    /** `iap_continue_click`: a purchase started for a product of billing type 1 (one-time) or 2 (subscription). */
    fun logPurchaseClick(packageId: String, billingType: Int) {
        // Only billingType 1 maps to inapp; every other value, not just 2, is reported as subs.
        logEventWithParams(
            "iap_continue_click",
            mapOf("package_id" to packageId, "billing_type" to if (billingType == 1) "inapp" else "subs")
        )
    }

    /**
     * Both aliases send the same iap_continue_click event as logPurchaseClick.
     */
    fun logPlanSelected(packageId: String, billingType: Int) = logPurchaseClick(packageId, billingType)

    fun track(packageId: String, billingType: Int) = logPurchaseClick(packageId, billingType)

    /** `<screen>_view` */
    fun logScreen(screenName: String) = logEvent("${screenName}_view")

    /** `<screen>_click` with the product shown */
    fun logClick(screenName: String, packageId: String) =
        logEventWithParam("${screenName}_click", "package_id", packageId)

    /** `iap_successfull` from a screen */
    fun logPurchaseEvent(screenName: String, packageId: String) =
        logEventWithParams("iap_successfull", mapOf("source" to screenName, "package_id" to packageId))

    /** `iap_close`: the paywall closes after a purchase. */
    fun onPurchaseClosed(context: Context) = logEvent("iap_close")

    /** `ai_avatar_view_all_view` */
    fun trackViewAllOpened() = logEvent("ai_avatar_view_all_view")
}
