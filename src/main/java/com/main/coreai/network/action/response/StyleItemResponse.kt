/*
 * Gson models of one catalogue style and its nested config and metadata, read field by field
 * through SerializedName; @Keep keeps the names Gson reflects on. The premium check compares
 * subscriptionType with "premium" exactly, so null or any other spelling counts as not premium.
 */
package com.main.coreai.network.action.response

import androidx.annotation.Keep
import app.aimodel.Domain
import com.google.gson.annotations.SerializedName

/**
 * One style of a catalogue category. isSelected and isNone are screen state and never come from
 * the server.
 */
@Keep
open class StyleItemResponse {

    @SerializedName(value = "_id")
    var id: String? = null

    @SerializedName(value = "name")
    var name: String? = null

    @SerializedName(value = "prompt")
    var prompt: String? = null

    @SerializedName(value = "key")
    var key: String? = null

    @SerializedName(value = "config")
    var config: StyleConfigResponse? = null

    @SerializedName(value = "thumbnails")
    var thumbnails: Map<String, String>? = null

    @SerializedName(value = "subscriptionType")
    var subscriptionType: String? = null

    @SerializedName(value = "metadata")
    var metadata: List<StyleMetadataResponse>? = null

    /** The text-to-image model's host; the repository caches it with the model's key. */
    @SerializedName(value = "domain")
    var domain: Domain? = null

    /**
     * The class has a no-argument constructor, so Gson runs this initializer, and a response
     * without the key keeps false.
     */
    @SerializedName(value = "isSecretStyle")
    var isSecretStyle: Boolean = false

    @Transient
    var isSelected: Boolean = false

    @Transient
    var isNone: Boolean = false

    val isPremiumStyle: Boolean
        get() = subscriptionType == "premium"
}

@Keep
class StyleConfigResponse {
    @SerializedName(value = "positivePrompt")
    var positivePrompt: String? = null

    @SerializedName(value = "style")
    var style: String? = null
}

@Keep
class StyleMetadataResponse {
    @SerializedName(value = "key")
    var key: String? = null

    @SerializedName(value = "value")
    var value: String? = null
}
