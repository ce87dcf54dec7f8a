package com.elrino.artimindchatbox.utils

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Event and parameter names for Firebase Analytics. The string value is what gets logged, not the
 * constant's name. Renaming a constant is harmless, but changing its value starts a new event or
 * parameter in reports. Firebase accepts event names of at most 40 characters, made of letters,
 * digits and underscores and starting with a letter. It limits string parameter values to 100
 * characters.
 */
object FirebaseTrackingEventUtils {
    const val Successful = "Successful"
    const val Failed = "Failed"

    const val SPLASH_VIEW = "splash_view"
    const val SPLASH_INTER_VIEW = "splash_inter_view"
    const val SPLASH_INTER_CLICK = "splash_inter_click"

    const val LANGUAGE_FIRST_OPEN_VIEW = "language_first_open_view"


    /**
     * status: required
     */
    const val ads_view_require = "ads_view_require"

    /**
     * status: required
     */
    const val language_first_open_ads_view = "language_first_open_ads_view"

    /**
     * status: required
     */
    const val language_first_open_ads_click = "language_first_open_ads_click"
    const val LANGUAGE_FIRST_OPEN_APPLY_CLICK = "language_first_open_apply_click"


    const val NOTI_PERMISSION_VIEW = "noti_permission_view"
    const val NOTI_PERMISSION_ALLOW_CLICK = "noti_permission_allow_click"
    const val NOTI_PERMISSION_DENY_CLICK = "noti_permission_deny_click"


    /**
     * status: required
     */
    const val status = "status"

    /**
     * prompt: prompt text
     */
    const val prompt = "prompt"


    /**
     * status: required
     */
    const val pop_up_iap_view = "pop_up_iap_view"


    /**
     * status: required
     */
    const val pop_up_iap_exit_click = "pop_up_iap_exit_click"

    /**
     * status: required
     */
    const val pop_up_iap_free_trial_click = "pop_up_iap_free_trial_click"

    /**
     * status: required
     */
    const val pop_up_iap_successfull = "pop_up_iap_successfull"

    // region Home
    /**
     * status: required
     */
    const val home_view = "home_view"

    /**
     * status: required
     */
    const val home_iap_click = "home_iap_click"

    /**
     * status: required
     */
    const val home_template_click = "home_template_click"

    /**
     * status: required
     */
    const val sub_template = "sub_template"

    /**
     * status: required
     */
    const val template_name = "template_name"
    const val style_name = "style_name"


    /**
     * status: required
     */
    const val home_category_view = "home_category_view"

    /**
     * status: required
     */
    const val home_category_click = "home_category_click"


    /**
     * position: number of position
     */
    const val position = "position"

    /**
     * category_name: name
     */
    const val category_name = "category_name"
    // endregion

    // region AI generate
    /**
     * status: required
     */
    const val ai_generate_view = "ai_generate_view"

    /**
     * status: required
     */
    const val ai_generate_status = "ai_generate_status"

    const val ai_generate = "ai_generate"

    /**
     * style: id style
     */
    const val style = "style"

    /**
     * ratio_size: size ratio
     */
    const val ratio_size = "ratio_size"

    /**
     * image_input: image input
     */
    const val image_input = "image_input"


    /**
     * original_style: id original style
     */
    const val original_style = "original_style"

    /**
     * status: required
     */
    const val ai_generate_loading = "ai_generate_loading"

    /**
     * status: required
     */
    const val ai_generate_click = "ai_generate_click"

    /**
     * status: required
     */
    const val ai_generate_result = "ai_generate_result"
    //endregion

    // region Result Failed
    /**
     * status: required
     */
    const val result_fail_view = "result_fail_view"


    /**
     * status: required
     */
    const val result_fail_back_to_home_click = "result_fail_back_to_home_click"
    // endregion

    // region Result success


    /**
     * status: required
     */
    const val result_success_view = "result_success_view"

    /**
     * status: required
     */
    const val result_exit_click = "result_exit_click"

    /**
     * status: required
     */
    const val result_success_regen_click = "result_success_regen_click"

    /**
     * status: required
     */
    const val result_success_compare_click = "result_success_compare_click"

    /**
     * status: required
     */
    const val result_save_click = "result_save_click"

    /**
     * status: required
     */
    const val result_create_more = "result_create_more"



    /**
     * status: required
     */
    const val result_pop_up_lose_it_ad_inter_click = "result_pop_up_lose_it_ad_inter_click"


    // endregion

    // region Result More style

    /**
     * status: required
     */
    const val result_more_style_view = "result_more_style_view"

    /**
     * status: required
     */
    const val result_more_style_click = "result_more_style_click"




    // endregion


    // region Result Lock


    /**
     * status: required
     */
    const val result_iap_lock_view = "result_iap_lock_view"

    /**
     * status: required
     */
    const val result_iap_lock_unlock_click = "result_iap_lock_unlock_click"

    /**
     * status: required
     */
    const val result_iap_lock_pop_up_unlock_click = "result_iap_lock_pop_up_unlock_click"

    /**
     * status: required
     */
    const val result_iap_lock_pop_up_lose_it_click = "result_iap_lock_pop_up_lose_it_click"

    /**
     * status: required
     */
    const val result_iap_lock_pop_up_lose_it_ad_inter_view = "result_lock_pop_up_lose_it_ad_inter_view"

    /**
     * status: required
     */
    const val result_iap_lock_exit_click = "result_iap_lock_exit_click"
    // endregion

    /**
     * status: required
     */
    const val result_change_photo_click = "result_change_photo_click"


    // region Onboarding
    /**
     * status: required
     */
    const val onboarding_view_0 = "onboarding_view_0"

    /**
     * status: required
     */
    const val onboarding_view_1 = "onboarding_view_1"

    /**
     * status: required
     */
    const val onboarding_view_2 = "onboarding_view_2"

    /**
     * status: required
     */
    const val onboarding_ad_native_view1 = "onboarding_ad_native_view1"

    /**
     * status: required
     */
    const val onboarding_ad_native_view2 = "onboarding_ad_native_view2"

    /**
     * status: required
     */
    const val onboarding_ad_native_view3 = "onboarding_ad_native_view3"

    /**
     * status: required
     */
    const val onboarding_ad_native_click1 = "onboarding_ad_native_click1"

    /**
     * status: required
     */
    const val onboarding_ad_native_click2 = "onboarding_ad_native_click2"

    /**
     * status: required
     */
    const val onboarding_ad_native_click3 = "onboarding_ad_native_click3"

    /**
     * status: required
     */
    const val onboarding_next_click = "onboarding_next_click"

    /**
     * status: required
     */
    const val onboarding_continue_1 = "onboarding_continue_1"

    /**
     * status: required
     */
    const val onboarding_continue_2 = "onboarding_continue_2"
    const val onboarding_continue_3 = "onboarding_continue_3"
    // endregion

    // region IAP
    /**
     * status: required
     */
    const val iap_view = "iap_view"
    /**
     * status: required
     */
    const val iap_continue_click = "iap_continue_click"

    /**
     * status: required
     */
    const val iap_exit_click = "iap_exit_click"

    /**
     * status: required
     */
    const val iap_successfull = "iap_successfull"

    /**
     * iap_trigger_screen: name screen iap
     */
    const val iap_trigger_screen = "info_trigger"

    /**
     * iap_package_id: package
     */
    const val iap_package_id = "info_package_id"

    /**
     * iap_purchase_token: purchase token
     */
    const val iap_purchase_token = "info_purchase_token"
    /**
     * Logged as "purchase_token". logSubscriptionEvent uses iap_purchase_token, whose value is
     * "info_purchase_token", so these are two separate parameters.
     */
    const val purchase_token = "purchase_token"

    /**
     * The event name sent by logSubscriptionEvent. Its value is "purchase_success", without the
     * iap_ prefix the constant name carries.
     */
    const val iap_purchase_success = "purchase_success"

    const val iap_onboarding_successfull = "iap_onboarding_successfull"
    const val iap_onboarding_continue_click = "iap_onboarding_continue_click"
    const val iap_onboarding_exit_click = "iap_onboarding_exit_click"

    const val iap_onboarding_term_of_service_click ="iap_onboarding_term_of_service_click"
    const val iap_onboarding_privacy_policy_click ="iap_onboarding_privacy_policy_click"

    const val iap_privacy_policy_click = "iap_privacy_policy_click"
    const val iap_term_of_service_click = "iap_term_of_service_click"

    const val setting_iap_click = "setting_iap_click"

    const val life_time = "life_time"
    const val yearly = "yearly"
    const val weekly = "weekly"
    // endregion


    // region Permission photo
    /**
     * status: required
     */
    const val permission_photo_view = "permission_photo_view"

    /**
     * status: required
     */
    const val permission_photo_accept = "permission_photo_accept"

    /**
     * status: required
     */
    const val permission_photo_deny = "permission_photo_deny"

    // endregion

    // region Pre Generate
    /**
     * status: required
     */
    const val pregen_view = "pregen_view"

    /**
     * status: required
     */
    const val pregen_change_photo_click = "pregen_change_photo_click"

    /**
     * status: required
     */
    const val pregen_generate_click = "pregen_generate_click"
    const val pregen_choose_style_view = "pregen_choose_style_view"
    const val pregen_choose_style_category_click = "pregen_choose_style_category_click"
    const val pregen_choose_style_template_click = "pregen_choose_style_template_click"

    /**
     * status: required
     */
    const val pregen_template_click = "pregen_template_click"
    // endregion

    // region Generate Popup
    /**
     * status: required
     */
    const val generate_popup_view = "generate_popup_view"

    /**
     * status: required
     */
    const val generate_popup_watch_ad_click = "generate_popup_watch_ad_click"

    /**
     * status: required
     */
    const val generate_popup_remove_ad_click = "generate_popup_remove_ad_click"

    /**
     * status: required
     */
    const val generate_popup_reward_click = "generate_popup_reward_click"

    /**
     * status: required
     */
    const val generate_popup_reward_view = "generate_popup_reward_view"

    // endregion


    // region Generate AD
    /**
     * status: required
     */
    const val generate_ad_reward_ad_view = "generate_ad_reward_ad_view"

    /**
     * status: required
     */
    const val generate_ad_reward_ad_click = "generate_ad_reward_ad_click"

    /**
     * status: required
     */
    const val ad_resume_view = "ad_resume_view"

    /**
     * status: required
     */
    const val ad_resume_click = "ad_resume_click"
    // endregion


    // regionLoading Generate
    /**
     * status: required
     */
    const val loading_generate_view = "loading_generate_view"

    /**
     * status: required
     */
    const val loading_generate_exit_click = "loading_generate_exit_click"

    /**
     * status: required
     */
    const val loading_generate_faster_click = "loading_generate_faster_click"

    /**
     * status: required
     */
    const val loading_sub_view = "loading_sub_view"

    /**
     * status: required
     */
    const val loading_sub_gen_faster_click = "loading_sub_gen_faster_click"



    // endregion

    // region AI result
    /**
     * status: required
     */
    const val ai_result_save_inter_ad_click = "ai_result_save_inter_ad_click"

    /**
     * status: required
     */
    const val ai_result_save_inter_ad_view = "ai_result_save_inter_ad_view"

    /**
     * status: required
     */
    const val ai_result_native_ad_click = "ai_result_native_ad_click"
    const val ai_result_view_more_style = "ai_result_view_more_style"
    const val ai_result_style_click = "ai_result_style_click"
    /**
     * status: required
     */
    const val ai_result_save = "ai_result_save"
    const val ai_result_re_gen = "ai_result_re_gen"
    const val ai_result_create_more = "ai_result_create_more"
    /**
     * status: required
     */
    const val ai_result_regen_reward_ad_view = "ai_result_regen_reward_ad_view"

    /**
     * status: required
     */
    const val ai_result_regen_reward_ad_click = "ai_result_regen_reward_ad_click"

    // endregion


    const val LANGUAGE = "language"

    const val image_select_view = "image_select_view"
    const val image_select_next_click = "image_select_next_click"

    /**
     * Null until init runs. Every log method checks it and drops the event while it is null, so
     * nothing logged before init is queued or sent later.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * A null context throws NullPointerException here and leaves the field null. getInstance
     * returns one shared instance per process, so a repeated init only reassigns the same object.
     */
    fun init(context: Context?) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
    }

    /**
     * Log simple event with only event name
     */
    fun logEventOnlyEventName(eventName: String) {
        // Returns silently when init has not run. The event name is passed on unchecked, so
        // Firebase's own naming rules decide whether it is recorded.
        if (firebaseAnalytics == null) return
        firebaseAnalytics?.logEvent(eventName, null)
    }

    /**
     * Log event with 1 parameter
     */
    fun logEventWithParameter(eventName: String, parameterName: String, parameterValue: String) {
        // Sends exactly one string parameter, and an empty value is still put. Example:
        // (home_category_click, category_name, "Anime") logs home_category_click with
        // {category_name="Anime"}.
        if (firebaseAnalytics == null) return
        val bundle = Bundle()
        bundle.putString(parameterName, parameterValue)
        firebaseAnalytics?.logEvent(eventName, bundle)
    }

    /**
     * log event with multiple parameters
     */
    fun logEventWithMultiParams(eventName: String, mapParams: Map<String, String>) {
        // An empty map still logs the event, with an empty bundle. Every value is put as a string,
        // so numbers converted by the caller arrive as text, not as numeric parameters.
        firebaseAnalytics?.let {
            val bundle = Bundle()
            mapParams.forEach { entry ->
                bundle.putString(entry.key, entry.value)
            }
            it.logEvent(eventName, bundle)
        }
    }

    /**
     * log purchase success event
     */
    fun logSubscriptionEvent(triggerScreenName: String, packageId: String, purchaseToken: String?) {
        // Example: ("home", "pack", null) logs purchase_success with info_trigger=home,
        // info_package_id=pack and info_purchase_token=empty_token.
        val params = mutableMapOf<String, String>()
        params[iap_trigger_screen] = triggerScreenName
        params[iap_package_id] = packageId
        // A null token is replaced, so the token parameter is always present.
        params[iap_purchase_token] = purchaseToken ?: "empty_token"
        // Goes through the map path, so this event is also dropped while init has not run.
        logEventWithMultiParams(iap_purchase_success, params)
    }

    /**
     * log event with a bundle
     */
    fun logEventWithParameterBundle(eventName: String, bundle: Bundle) {
        // The bundle is passed on unchanged, so its keys and value types are left to the caller.
        if (firebaseAnalytics == null) return
        firebaseAnalytics?.logEvent(eventName, bundle)
    }

}
