/*
 * Holds one shared cache of styles and style categories; each save clears and refills its list in
 * place, so the list object never changes.
 */
package com.main.coreai.manager

import com.main.coreai.model.StyleCategory
import com.main.coreai.network.action.response.StyleModel

class StyleManager {
    companion object {
        val shared = StyleManager()
    }

    private val listStyle = arrayListOf<StyleModel>()
    private val listStyleCategory = arrayListOf<StyleCategory>()

    fun saveListStyle(list: ArrayList<StyleModel>) {
        listStyle.clear()
        listStyle.addAll(list)
    }

    /**
     * Returns the live list, not a copy, so a later save changes what callers already hold.
     */
    fun getListStyle() = listStyle

    fun saveListStyleCategory(list: ArrayList<StyleCategory>) {
        listStyleCategory.clear()
        listStyleCategory.addAll(list)
    }

    fun getListStyleCategory() = listStyleCategory
}
