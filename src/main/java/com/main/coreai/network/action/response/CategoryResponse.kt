package com.main.coreai.network.action.response

import com.google.gson.annotations.SerializedName as JsonName
import androidx.annotation.Keep

@Keep
class CategoryResponse {

    /**
     * Defaults to null, so callers must handle a missing list.
     */
    @JsonName(value = "items")
    var items: ArrayList<CategoryItemResponse>? = null

}
