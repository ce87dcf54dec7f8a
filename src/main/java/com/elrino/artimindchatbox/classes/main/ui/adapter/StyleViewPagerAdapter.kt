/*
 * Builds a map once, at construction, from each category id to the StyleModel objects listed in
 * that category. Each page then receives its category's list.
 */
package com.elrino.artimindchatbox.classes.main.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elrino.artimindchatbox.classes.main.ui.bottomsheet.stylelist.StylesFragment
import com.main.coreai.model.StyleCategory
import com.main.coreai.network.action.response.StyleModel

/**
 * Adapter for ViewPager2 to display StylesFragment pages based on style categories.
 * Filters styles from the StyleModel list for each category.
 */
class StyleViewPagerAdapter(
    fragment: FragmentActivity,
    styleList: List<StyleModel>,
    private val listCategory: List<StyleCategory>
) : FragmentStateAdapter(fragment) {
    private val categoryMap: HashMap<String, ArrayList<StyleModel>> = hashMapOf()

    override fun getItemCount(): Int {
        return listCategory.size
    }

    init {
        // Styles keep the category's order. Ids not found in styleList are skipped, and a repeated
        // category id replaces the earlier list.
        listCategory.forEach { cat ->
            val styleListFilter: ArrayList<StyleModel> = arrayListOf()
            cat.styles.forEach { styleCat ->
                styleList.find { style -> style.id == styleCat.id }?.let { model ->
                    styleListFilter.add(model)
                }
            }
            categoryMap[cat.id] = styleListFilter
        }
    }

    override fun createFragment(position: Int): Fragment {
        // The non-null assertion holds because init stores a list, possibly empty, for every
        // category id. Each page gets a new StylesFragment built from that list.
        val listStyle = categoryMap[listCategory[position].id]!!
        return StylesFragment(listStyle)
    }
}
