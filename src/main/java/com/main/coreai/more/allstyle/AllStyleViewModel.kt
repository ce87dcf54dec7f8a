/*
 * Keeps a local list of styles copied from StyleManager's shared list and tracks which one is
 * selected. The view registers callbacks before calling startFetchDataStyle and selectStyle.
 */
package com.main.coreai.more.allstyle

import com.main.coreai.base.BaseViewModel
import com.main.coreai.manager.StyleManager
import com.main.coreai.network.action.response.StyleItemResponse

class AllStyleViewModel : BaseViewModel() {

    var loadListStyleCompletion: ((list: ArrayList<StyleItemResponse>) -> Unit)? = null
    var selectStyleCompletion : (() -> Unit)? = null
    private val styles: ArrayList<StyleItemResponse> = ArrayList()

    fun getStyleSelected(): StyleItemResponse? {
        return styles.firstOrNull { it.isSelected == true }
    }

    fun selectStyle(index: Int) {
        // Picking the style that is already selected returns early, so selectStyleCompletion fires
        // only on a real change. An index outside the list throws.
        if (styles[index].isSelected == true) return
        styles.forEach {
            it.isSelected = false
        }
        styles[index].isSelected = true
        selectStyleCompletion?.invoke()
    }

    fun startFetchDataStyle() {
        // Each call appends to the list, so a second call lists every style twice.
        styles.addAll(StyleManager.shared.getListStyle())
        loadListStyleCompletion?.invoke(styles)
    }
}
