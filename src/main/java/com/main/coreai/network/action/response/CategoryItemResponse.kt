package com.main.coreai.network.action.response

import com.google.gson.annotations.SerializedName as JsonName
import androidx.annotation.Keep

@Keep
open class CategoryItemResponse {

    @JsonName(value = "_id")
    var id: String? = null

    @JsonName(value = "name")
    var name: String? = null

    @JsonName(value = "project")
    var project: String? = null

    @JsonName(value = "styles")
    var styles: ArrayList<StyleItemResponse>? = null

    @JsonName(value = "type")
    var type: String? = null

}
