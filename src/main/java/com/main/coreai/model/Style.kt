/*
 * Gson-mapped style record whose snake_case JSON keys are bound to camelCase properties through
 * SerializedName.
 */
package com.main.coreai.model

import com.google.gson.annotations.SerializedName

data class Style(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("thumbnail_image")
    val thumbnailImage: String,
    @SerializedName("thumbnail_before")
    val thumbnailBefore: String,
    @SerializedName("thumbnail_after")
    val thumbnailAfter: String,
    @SerializedName("type")
    val type: String
) {
    /**
     * This toString leaves out thumbnailBefore and thumbnailAfter, so log output shows only five
     * of the seven fields.
     */
    override fun toString(): String {
        return "Style(id=$id, name=$name, thumbnail=$thumbnail, thumbnailImage=$thumbnailImage, type=$type)"
    }
}
