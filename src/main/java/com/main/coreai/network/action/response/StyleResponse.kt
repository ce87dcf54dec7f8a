package com.main.coreai.network.action.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * The whole style list of the catalogue. Defaults to null, so callers must handle a missing list.
 */
@Keep
class StyleResponse {

    @SerializedName(value = "items")
    var items: ArrayList<StyleModel>? = null

}
