package com.main.coreai.network.action.response

import androidx.annotation.Keep
import app.aimodel.Domain
import com.google.gson.annotations.SerializedName as JsonName

/**
 * One style of a catalogue category. isSelected and isNone are screen state and never come from
 * the server.
 */
@Keep
open class StyleItemResponse {

    @JsonName(value = "_id")
    var id: String? = null

    @JsonName(value = "name")
    var name: String? = null

    @JsonName(value = "prompt")
    var prompt: String? = null

    @JsonName(value = "key")
    var key: String? = null

    @JsonName(value = "config")
    var config: StyleConfigResponse? = null

    @JsonName(value = "thumbnails")
    var thumbnails: Map<String, String>? = null

    @JsonName(value = "subscriptionType")
    var subscriptionType: String? = null

    @JsonName(value = "metadata")
    var metadata: List<StyleMetadataResponse>? = null

    /** The text-to-image model's host; the repository caches it with the model's key. */
    @JsonName(value = "domain")
    var domain: Domain? = null

    @JsonName(value = "isSecretStyle")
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
    @JsonName(value = "positivePrompt")
    var positivePrompt: String? = null

    @JsonName(value = "style")
    var style: String? = null
}

@Keep
class StyleMetadataResponse {
    @JsonName(value = "key")
    var key: String? = null

    @JsonName(value = "value")
    var value: String? = null
}
