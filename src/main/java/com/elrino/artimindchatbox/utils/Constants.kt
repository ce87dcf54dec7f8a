/*
 * Gathers fixed values shared across the app: Double ratios, two integer result codes, a sample
 * image file name, two web links, bundle keys, product identifiers and many string keys. Each is a
 * const val, so the compiler copies its value into every caller, and a change reaches only code
 * that is recompiled.
 */
package com.elrino.artimindchatbox.utils

object Constants {
    const val RATIO_LIFETIME_ORIGIN = 0.5
    const val RATIO_YEARLY_ORIGIN = 0.1
    const val RATIO_WEEKLY_ORIGIN = 0.5

    const val RATIO_SALE = 1.0

    /**
     * Both codes differ from each other and from Activity.RESULT_OK (-1) and RESULT_CANCELED (0),
     * so a receiver checking resultCode can tell them apart.
     */
    const val RESULT_CODE_CHANGE_PHOTO = 999
    const val RESULT_CODE_PHOTO_SAMPLE = 100
    const val SAMPLE_PHOTO_NAME = "sample_photo.png"
    const val PRIVACY_POLICY_LINK = "https://policy.example/home"

    const val TERMS_OF_USE_LINK = "https://terms.example/home"

    // Bundle
    const val BUNDLE_KEY_TMP_URI = "bundle_key_tmp_uri"
    const val ALTERNATE = "alternate"
    const val SAMETIME = "sametime"
    const val OLD = "old"
    const val NEW = "new"

    const val ONBOARDING = "onboarding"
    const val SUB = "sub"
    /**
     * These identifiers are compared as exact strings, so any change in case or spelling makes a
     * different key.
     */
    const val LIFETIME_SUB_ID = "artimind.vip.lifetime"
    const val WEEKLY_SUB_ID = "artimind.vip.weekly.trial3"
    const val YEARLY_SUB_ID = "artimind.vip.yearly.trial3"
    const val YEARLY_TRIAL_ID = "trial3-yearly"


    const val CATEGORY_STYLE = "style_config"
    const val ADS = "ads"
    const val STYLE_LOCKED = "style_locked"
    const val REWARD_GENERATE = "reward_generate"
    const val REWARD_CREATE = "reward_create"
    const val REWARD_WATCH_ADS = "reward_watch_ads"
    const val NATIVE_RESULT = "native_result"
    const val NATIVE_LANGUAGE = "native_language"
    const val ADJUST_TOKEN = "YOUR_ADJUST_APP_TOKEN"

    const val ONBOARDING_STYLE = "onboarding_style"

    const val EXIT_RATING_IMPRESSIONS = "rate_out_app"
    const val SAVE_RATING_IMPRESSIONS = "rate_save_done"

    const val INTER_SPLASH = "inter_splash"
    const val NATIVE_OB = "native_ob"

    const val INTER_LOSE_IT = "inter_lose_it"
    const val LANGUAGE_FIRST_OPEN = "language_first_open"

    const val style_loading = "style_loading"
    const val normal_suggest_pop_count = "normal_suggest_pop_count"
    const val vid_suggest_pop_count = "vid_suggest_pop_count"

    const val normal_suggest_pop = "normal_suggest_pop"
    const val vid_suggest_pop = "vid_suggest_pop"
    const val AD_OPEN = "ad_open"
}
