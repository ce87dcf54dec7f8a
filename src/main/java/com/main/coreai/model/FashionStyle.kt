/*
 * Describes one fashion style as a Serializable value object.
 */
package com.main.coreai.model

import java.io.Serializable

class FashionStyle : Serializable {
    var id: String = ""
    var name: String = ""
    var description: String? = null
    var categoryId: String = ""
    var subscriptionType: String = "free"
    var gender: String? = null
    var thumbnails: Map<String, String> = emptyMap()

    /**
     * Only the exact string "premium" counts; the default "free" and any other value are not
     * premium.
     */
    val isPremium: Boolean
        get() = subscriptionType == "premium"
}
