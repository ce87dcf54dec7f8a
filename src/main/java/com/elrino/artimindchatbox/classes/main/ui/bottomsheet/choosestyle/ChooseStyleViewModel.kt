/*
 * Builds, from the shared StyleManager, the list of style categories and, for each category, the
 * full style models it refers to, then copies one chosen category's styles into
 * styleListByCategory. fetchData must run first, because setStyleListByCategory only reads the
 * categoryMap that fetchData fills.
 */
package com.elrino.artimindchatbox.classes.main.ui.bottomsheet.choosestyle

import com.main.coreai.base.BaseViewModel
import com.main.coreai.manager.StyleManager
import com.main.coreai.model.StyleCategory
import com.main.coreai.network.action.response.StyleModel

class ChooseStyleViewModel : BaseViewModel() {

    private val styleList: ArrayList<StyleModel> = arrayListOf()
    val styleCategoryList: ArrayList<StyleCategory> = arrayListOf()
    private val categoryMap = hashMapOf<String, ArrayList<StyleModel>>()
    val styleListByCategory: ArrayList<StyleModel> = arrayListOf()

    fun fetchData() {
        styleList.clear()
        styleList.addAll(StyleManager.shared.getListStyle())

        styleCategoryList.clear()
        styleCategoryList.addAll(StyleManager.shared.getListStyleCategory())

        for (styleCategory in styleCategoryList) {
            val listStyle = arrayListOf<StyleModel>()
            for (style in styleCategory.styles) {
                // Matches by id against the full style list, so a category entry whose id has no
                // match is silently dropped, and each lookup is a linear scan.
                styleList.firstOrNull { it.id == style.id }?.let {
                    listStyle.add(it)
                }
            }
            categoryMap[styleCategory.id] = listStyle
        }
        // Selects the first category by default, so fetchData needs at least one category or
        // indexing [0] throws.
        setStyleListByCategory(styleCategoryList[0].id)
    }

    fun setStyleListByCategory(categoryId: String) {
        styleListByCategory.clear()
        // Because the clear runs first, an unknown category id leaves styleListByCategory empty
        // rather than holding the previous selection.
        val list = categoryMap[categoryId] ?: return
        styleListByCategory.addAll(list)
    }
}
