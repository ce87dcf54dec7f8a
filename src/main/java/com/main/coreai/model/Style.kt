package com.main.coreai.model

import Oc.c_2

data class Style(
    @c_2("id")
    val id: String,
    @c_2("name")
    val name: String,
    @c_2("thumbnail")
    val thumbnail: String,
    @c_2("thumbnail_image")
    val thumbnailImage: String,
    @c_2("thumbnail_before")
    val thumbnailBefore: String,
    @c_2("thumbnail_after")
    val thumbnailAfter: String,
    @c_2("type")
    val type: String
) {
    /**
     * Leaves out thumbnailBefore and thumbnailAfter, but equality still compares all seven fields.
     */
    override fun toString(): String {
        return "Style(id=$id, name=$name, thumbnail=$thumbnail, thumbnailImage=$thumbnailImage, type=$type)"
    }
}
