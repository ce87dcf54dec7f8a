/*
 * Immutable value for one art style: its ids, name, category, thumbnail map, and secret and
 * premium flags.
 */
package com.elrino.artimindchatbox.data.model

data class StyleArtModel(
    val id: Int,
    val name: String,
    val styleId: String,
    val categoryId: String,
    val thumbnails: Map<String, String>,
    val cmsStyleName: String,
    val secretType: Boolean,
    val premiumType: Boolean
)
