/*
 * A style that adds a category, thumbnails and a free or premium type to StyleItemResponse. The
 * factory builds one from a plain response.
 */
package com.main.coreai.network.action.response

class StyleModel : StyleItemResponse() {
    companion object {
        /**
         * Copies only id, name, prompt, key and config. The added fields keep their defaults:
         * empty strings and type FREE_TYPE.
         */
        fun fromStyleItemResponse(styleItemResponse: StyleItemResponse): StyleModel {
            val styleModel = StyleModel()
            styleModel.id = styleItemResponse.id
            styleModel.name = styleItemResponse.name
            styleModel.prompt = styleItemResponse.prompt
            styleModel.key = styleItemResponse.key
            styleModel.config = styleItemResponse.config
            return styleModel
        }

        const val FREE_TYPE = "free"
        const val PREMIUM_TYPE = "premium"
    }
    var category: String = ""
    var thumbnailGif: String = ""
    var thumbnailImage: String = ""
    /**
     * New models count as free until type is set to PREMIUM_TYPE.
     */
    var type: String = FREE_TYPE

    override fun toString(): String {
        return "StyleModel(id=$id, category=$category, name=$name, prompt=$prompt, key=$key, config=$config, thumbnailGif=$thumbnailGif, thumbnailImage=$thumbnailImage type=$type)"
    }
}
