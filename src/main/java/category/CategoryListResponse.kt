package category

import com.google.gson.annotations.SerializedName

// Response holding the deserialized list of category items.
data class CategoryListResponse(@field:SerializedName("items") val items: List<Any>)
