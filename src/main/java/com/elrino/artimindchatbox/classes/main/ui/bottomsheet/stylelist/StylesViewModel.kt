/*
 * Holds the most recently chosen style as LiveData; setSelectedStyle assigns value, so it must run
 * on the main thread.
 */
package com.elrino.artimindchatbox.classes.main.ui.bottomsheet.stylelist

import androidx.lifecycle.MutableLiveData
import com.main.coreai.base.BaseViewModel
import com.main.coreai.network.action.response.StyleModel

class StylesViewModel : BaseViewModel() {
    val selectedStyle = MutableLiveData<StyleModel>()
    fun setSelectedStyle(styleModel: StyleModel?) {
        selectedStyle.value = styleModel
    }
}
