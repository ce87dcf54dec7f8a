/*
 * Groups styles under a category; styles defaults to a fresh empty list.
 */
package com.main.coreai.model

import java.util.ArrayList

data class StyleCategory(
    val id: String,
    val name: String,
    val styles: ArrayList<StyleModel> = arrayListOf()
)
