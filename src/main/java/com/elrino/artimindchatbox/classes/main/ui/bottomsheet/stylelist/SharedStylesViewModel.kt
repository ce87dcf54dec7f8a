/*
 * Holds the chosen style, two style states and a scale factor (starting at 1) in LiveData for
 * observers.
 */
package com.elrino.artimindchatbox.classes.main.ui.bottomsheet.stylelist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.main.coreai.model.StyleModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import state.StyleState

@HiltViewModel
class SharedStylesViewModel @Inject constructor() : ViewModel() {
    val selectedStyle = MutableLiveData<StyleModel?>()

    val styleItems = MutableLiveData<StyleState>()
    val styleOptions = MutableLiveData<StyleState>()
    val scale = MutableLiveData(1f)

    fun setSelectedStyle(model: StyleModel?) {
        // Setting value must happen on the main thread; null clears the selection.
        selectedStyle.value = model
    }

    /**
     * Plain flag, so changing it notifies no observer.
     */
    var styleSelected = false
}
