/*
 * Gson model of one category read from a JSON response, with its id, name, project, type and the
 * styles it holds; every field stays null when its key is absent.
 */
package com.main.coreai.network.action.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
open class CategoryItemResponse {

    @SerializedName(value = "_id")
    var id: String? = null

    @SerializedName(value = "name")
    var name: String? = null

    @SerializedName(value = "project")
    var project: String? = null

    @SerializedName(value = "styles")
    var styles: ArrayList<StyleItemResponse>? = null

    @SerializedName(value = "type")
    var type: String? = null

}
