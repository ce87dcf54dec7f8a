package com.main.coreai.tracking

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

    /** A generation started, with its style's name and whether a photo went with it (1) or not (0). */
    fun eventAiGenerate(styleName: String, imageSourceCode: Int)
}

enum class TrackingResultButton {
    CREATE_MORE,
    RE_GENERATE
}
