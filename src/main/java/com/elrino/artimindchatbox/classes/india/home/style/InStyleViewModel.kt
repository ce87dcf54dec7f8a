/*
 * Loads a category's styles from the repository as a flow and reshapes each emitted list: with the
 * secret-style preference on and type 0, a placeholder style is put after the fifth entry. The
 * flow is set inside a coroutine, so styleFlow reads null until it runs.
 */
package com.elrino.artimindchatbox.classes.india.home.style

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import preference.PreferenceHelper
import com.main.coreai.model.StyleModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import repository.AiArtRepository
import javax.inject.Inject

@HiltViewModel
class InStyleViewModel @Inject constructor(
    private val styleRepository: AiArtRepository,
    private val preferences: PreferenceHelper

) : ViewModel() {
    private var _styleFlow: Flow<List<com.main.coreai.model.StyleModel>>? = null
    val styleFlow get() = _styleFlow

    fun loadStylesByCategoryId(categoryId: String, styleType: Int) {
        viewModelScope.launch {
            val styleFlowData = styleRepository.getStylesByCategoryId(categoryId)
            // Only the mapping is stored, so filtering runs on each emission a caller collects.
            _styleFlow = styleFlowData.map {
                filterStyles(it, styleType)
            }
        }
    }

    suspend fun getStyleById(id: String) = styleRepository.getStyleById(id)

    fun filterStyles(
        flowData: List<StyleModel>, styleType: Int,
    ): List<StyleModel> {
        if (!preferences.isSecretStyleEnabled()) {
            return flowData
        }
        val result = mutableListOf<StyleModel>()
        // Example: seven styles give eight entries, with the placeholder at index 5; five or fewer
        // styles get none.
        if (styleType == 0) {
            for (item in flowData) {
                // A secret style placeholder goes in after the first five styles
                if (result.size == 5) {
                    result.add(
                        StyleModel("secret_style_id", "secret_style_name")
                    )
                }
                result.add(item)
            }
        }
        return if (styleType == 0) result else flowData
    }
}
