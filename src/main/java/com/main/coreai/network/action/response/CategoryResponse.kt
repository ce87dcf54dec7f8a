/*
 * Gson model for the list of categories under the JSON key "items", or null when that key is
 * absent.
 */
package com.main.coreai.network.action.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class CategoryResponse {

    @SerializedName(value = "items")
    var items: ArrayList<CategoryItemResponse>? = null

}
