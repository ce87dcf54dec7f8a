package category

import Oc.c_2

// Response holding the deserialized list of category items.
data class CategoryListResponse(@field:c_2("items") val items: List<Any>)
