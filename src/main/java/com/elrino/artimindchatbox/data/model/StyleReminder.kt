/*
 * Value naming a style along with its before and after thumbnail URLs.
 */
package com.elrino.artimindchatbox.data.model

data class StyleReminder(
    val id: String,
    val name: String,
    val thumbnailBeforeUrl: String,
    val thumbnailAfterUrl: String
)
