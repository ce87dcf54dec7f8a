/*
 * Reads a preview screen's launch extras into a selected fashion style index, a banner flag and a
 * UiState built from FashionStyleManager's style lists, which observers collect through state.
 */
package com.elrino.artimindchatbox.classes.us.fashion.ui.preview

import android.content.Intent
import base.ViewModel2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import styles.FashionStyleManager

@HiltViewModel
class UsFashionPreviewViewModel @Inject constructor() : ViewModel2() {
    private val mutableState = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = mutableState.asStateFlow()

    var selectedIndex: Int = 0
        private set

    var isBannerStyle: Boolean = false
        private set

    fun loadIntentData(intent: Intent) {
        val intentSubscription = intent.extras?.getBoolean("should_show_sub")
        val styleId = intent.extras?.getString("KEY_STYLE_ID")
        isBannerStyle = intent.extras?.getBoolean("IS_BANNER_STYLE") ?: false
        // Set to -1 when no fashion style's id equals styleId, so readers of selectedIndex must
        // handle that case.
        selectedIndex =
            FashionStyleManager.getInstance().getFashionStyles().indexOfFirst { it.id ==  styleId }
        val data = FashionStyleManager.getInstance()
        // Arguments go in by position, so their order must match UiState's first three constructor
        // parameters; comparing with true turns a missing extra (null) into false.
        mutableState.update {
            it.copy(
                data.getStyles(),
                data.getFashionStyles(),
                intentSubscription == true
            )
        }
    }
}
