/*
 * Builds a StyleCategory from a network response, using empty strings for a missing id or name and
 * an empty list for missing styles. Each style is converted by StyleModelMapper.
 */
package app.mapping

import com.main.coreai.model.StyleCategory
import com.main.coreai.model.StyleModel
import com.main.coreai.network.action.response.CategoryItemResponse

class StyleCategoryMapper {
    fun CategoryItemResponse.toStyleCategory(): StyleCategory {
        val mapper = StyleModelMapper()
        return StyleCategory(
            this.id ?: "",
            this.name ?: "",
            ArrayList<StyleModel>(this.styles?.map { styleResponse ->
                with(mapper) { styleResponse.toStyleModel() }.let { model ->
                    // Nếu style chưa có keyThumbnailUrl, thêm key của style vào thumbnails
                    if (model.thumbnails["key"] == null) {
                        // Example: thumbnails {before: b} with key k becomes {before: b, key: k}.
                        // When the response has no thumbnails, the result is an empty map, so no
                        // key is added.
                        model.copy(thumbnails = styleResponse.thumbnails?.plus("key" to (styleResponse.key ?: "")) ?: emptyMap())
                    } else {
                        model
                    }
                }
            } ?: emptyList())
        )
    }
}
