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
}

enum class TrackingResultButton {
    CREATE_MORE,
    RE_GENERATE
}
