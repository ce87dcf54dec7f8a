package com.main.coreai

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.main.coreai.manager.PhotoManager
import com.main.coreai.manager.StyleManager
import com.main.coreai.network.action.response.StyleItemResponse
import com.main.coreai.network.action.response.StyleModel
import com.main.coreai.utils.SharePreferenceUtils

/**
 * The result screen's state: the style the result was made with, the list of other styles to
 * create more with (the list the style screens saved in StyleManager), and whether the create-more
 * tutorial was already read.
 */
class AIGeneratorResultViewModel(application: Application) : AndroidViewModel(application) {

    private val preferences = SharePreferenceUtils(application)
    private val styles: ArrayList<StyleModel> = ArrayList()
    private var loadListStyleCompletion: ((list: ArrayList<StyleItemResponse>) -> Unit)? = null
    private var selectStyleCompletion: (() -> Unit)? = null

    /** The style selected when the result was generated; closing or regenerating keeps it. */
    val styleGenerated: StyleModel? = PhotoManager.shared.getStyleSelected()

    /** The style tapped in the list, null until one is tapped. */
    var styleSinglePicked: StyleModel? = null
        private set

    val isReadTutorialCreateMore: Boolean
        get() = preferences.isReadTutorialCreateMore

    fun saveStateTutorialCreateMore() {
        preferences.isReadTutorialCreateMore = true
    }

    fun setLoadListStyleCompletion(completion: (list: ArrayList<StyleItemResponse>) -> Unit) {
        loadListStyleCompletion = completion
    }

    fun setSelectStyleCompletion(completion: () -> Unit) {
        selectStyleCompletion = completion
    }

    fun startFetchDataStyle() {
        styles.clear()
        styles.addAll(StyleManager.shared.getListStyle())
        loadListStyleCompletion?.invoke(ArrayList(styles))
    }

    fun selectStyle(index: Int) {
        styleSinglePicked = styles[index]
        selectStyleCompletion?.invoke()
    }
}
