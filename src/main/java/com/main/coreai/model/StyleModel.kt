package com.main.coreai.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A style of the catalogue as the screens use it. type is "premium" or "free"; thumbnails maps a
 * use ("key", "before", "after", ...) to an image URL.
 */
@Parcelize
data class StyleModel(
    var id: String? = null,
    var name: String? = null,
    var category: String = "",
    var thumbnails: Map<String, String> = emptyMap(),
    var type: String = "free",
    var positivePrompt: String? = null,
    var negativePrompt: String? = null,
    var key: String? = null,
    var isSecretStyle: Boolean = false,
    var cmsStyleName: String = ""
) : Parcelable {
    /** The "no style" entry of a style list; it shows a fixed icon instead of a thumbnail. */
    @IgnoredOnParcel
    var isNone: Boolean = false

    val isPremiumStyle: Boolean
        get() = type == "premium"
}
