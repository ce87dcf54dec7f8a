package com.elrino.artimindchatbox.classes.us.fashion.ui.preview

import android.content.Intent
import app.ui.base.DefaultViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.analytics2.PhotoManager

/**
 * ViewModel for [UsFashionPreviewActivity].
 *
 * Responsibilities:
 * - Parse all data from the incoming [android.content.Intent] in [initFromIntent].
 * - Expose a single [state] flow so the Activity only observes changes.
 */
@HiltViewModel
class FashionPreviewViewModel @Inject constructor() : DefaultViewModel() {

    // ── UI state ──────────────────────────────────────────────────────────────

    private val _state = MutableStateFlow(FashionPreviewState())
    val state: StateFlow<FashionPreviewState> = _state.asStateFlow()

    /**
     * Index into listFashionStyle of the style to open first. It is -1 if no style id equals the
     * passed id.
     */
    var selectedIndex: Int = 0
        private set

    var isBannerStyle: Boolean = false
        private set

    /**
     * Parse navigation arguments from [intent] and initialise the UI state.
     * Called from [UsFashionPreviewActivity.initData].
     */
    fun initFromIntent(intent: Intent) {
        val args = intent.getExtras()
        // Missing extras leave both flags false and styleId null.
        val shouldShowSub = args?.getBoolean("should_show_sub")
        val styleId = args?.getString("KEY_STYLE_ID")
        isBannerStyle = args?.getBoolean("IS_BANNER_STYLE") ?: false

        val photoManager = PhotoManager.getInstance()
        // Uses the same style list that is put into state, so the index matches the pager pages.
        selectedIndex = photoManager.styles.indexOfFirst { it.id == styleId }

        // Emitting here triggers the Activity's collector to bind the list and the pager.
        _state.update {
            it.copy(
                categoryName = photoManager.prompt,
                listFashionStyle = photoManager.styles,
                isShowSub = shouldShowSub ?: false,
            )
        }
    }
}
