/*
 * Names tracking events as string constants, spanning onboarding, language and style choice, image
 * select and crop, AI generation, and actions on the result screen. Most values equal their
 * constant names, but several differ, and the string value, not the Kotlin name, is what
 * identifies the event.
 */
package com.main.coreai.tracking

object TrackingName {
    const val onboard_view = "onboard_view"
    const val onboard_next = "onboard_next"
    /**
     * The value begins with 1st, which the name omits; style_view below does the same.
     */
    const val language_view = "1stlanguage_view"
    const val style_view = "1ststyle_view"
    const val image_select_view = "image_select_view"
    const val allstyle_view = "allstyle_view"
    const val allstyle_click = "allstyle_click"
    const val crop_image_input = "crop_image_input"
    const val image_edit_crop_view = "image_edit_crop_view"
    const val image_edit_done_click = "image_edit_done_click"
    /**
     * Here the first_ prefix of each name stands for the literal 1st prefix in its value.
     */
    const val first_style_loading_view = "1ststyle_loading_view"
    const val first_image_select_view = "1stimage_select_view"
    const val first_image_edit_crop_view = "1stimage_edit_crop_view"
    const val ai_generate_media_select_next = "ai_generate_media_select_next"
    const val ai_generate_view = "ai_generate_view"
    const val ai_generate_click = "ai_generate_click"
    const val ai_generate_loading = "ai_generate_loading"
    const val ai_generate_loading_exit = "ai_generate_loading_exit"
    const val ai_generate_status = "ai_generate_status"

    const val ai_generate_result = "ai_generate_result"
    const val ai_result_create_more = "ai_result_create_more"
    const val ai_result_save = "ai_result_save"

    const val ai_generate_ad_load_failed = "ai_generate_ad_load_failed"
    const val ai_generate = "ai_generate"
    const val ai_result_style_click="ai_result_style_click"
    const val ai_result_view_more_style="ai_result_view_more_style"
    const val ai_result_tryon_click="ai_result_tryon_click"
    const val ai_result_pop_click="ai_result_pop_click"
    const val ai_result_remove_watermark_click= "ai_result_remove_watermark_click"
    const val ai_result_suggest_view="ai_result_suggest_view"
    const val preview_style_view="preview_style_view"

    const val share_result_generate_ai = "share_result_generate_ai"
    const val ai_result_re_gen = "ai_result_re_gen"
    /**
     * Upper-case names start here, yet the values stay lower case.
     */
    const val HOME_VIEW = "home_view"




    const val ONBOARDING_VIEW_1= "onboarding_view_1"
    const val ONBOARDING_NEXT_CLICK = "onboarding_next_click"
    const val ONBOARDING_VIEW_2= "onboarding_view_2"
    const val ONBOARDING_VIEW_3= "onboarding_view_3"

    /**
     * This value, screen_number, names a parameter rather than an event, like the keys in
     * EventParam.
     */
    const val ONBOARDING_NEXT_CLICK_PARAMS = "screen_number"
}
