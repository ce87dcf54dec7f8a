package com.main.coreai.tracking

import com.main.coreai.network.action.response.StyleItemResponse
import com.main.coreai.network.action.response.StyleModel

/**
 * The result screen's analytics, reported to whatever delegate the app sets on
 * AIGeneratorConfiguration.
 */
interface TrackingEvent {
    fun eventResultButton(button: TrackingResultButton)

    fun eventResultStyleUpload(style: StyleModel)

    fun eventResultImageUpload(isIncludeImageUpload: Boolean)

    fun eventResultShare(shareTo: String)

    /** A tap on the result screen's save or more-style action, with the action's name and position. */
    fun eventTrackingClickGenerateResult(action: String, position: Int)

    /** The close tap on the load-done screen. */
    fun eventTrackingLoadDone()

    /** A style shown in the see-all list. */
    fun eventUserSeeAllStyle(styleTracking: StyleItemResponse)

    /** A style shown in the first style list. */
    fun eventTrackingFirstStyle(styleTracking: StyleItemResponse)

    /** A style tapped in the see-all list. */
    fun eventTrackingClickStyleUISeeAll(styleTracking: StyleItemResponse)

    /** A style tapped in the first style list. */
    fun eventTrackingSelectFirstStyle(styleTracking: StyleItemResponse)

    /** The first-style loading dialog shown. */
    fun eventFirstStyleLoadingView()

    /** A generation started, with its style's name and whether a photo went with it (1) or not (0). */
    fun eventAiGenerate(styleName: String, imageSourceCode: Int)
}

enum class TrackingResultButton {
    CREATE_MORE,
    RE_GENERATE
}
