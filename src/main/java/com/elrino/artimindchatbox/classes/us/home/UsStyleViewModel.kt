/*
 * Serves a category's styles as a flow that callers collect from cachedStyles, splicing in a
 * secret style for position 0 when the preference allows; clearCache resets that flow to null.
 */
package com.elrino.artimindchatbox.classes.us.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.StyleRepository
import com.elrino.artimindchatbox.utils.AppPreferences
import com.main.coreai.model.StyleModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class UsStyleViewModel @Inject constructor(
    private val repository: StyleRepository,
    private val preferences: AppPreferences
) : ViewModel() {
    var cachedStyles: Flow<List<StyleModel>>? = null
        private set
    
    // Inserts a secret style after the first five styles of the first category
    fun applySecretStyle(styleModels: List<StyleModel>, position: Int): List<StyleModel> {
        // Preference off or any nonzero position returns the input list unchanged.
        if (!preferences.isSecretStyleEnabled || position != 0) return styleModels
        
        val newStyleModels = mutableListOf<StyleModel>()
        
        if (position == 0) {
            styleModels.forEachIndexed { index, styleModel ->
                if (newStyleModels.size == 5) {
                    newStyleModels.add(
                        StyleModel(
                            "secret_style_id",
                            "secret_style_name"
                        )
                    )
                    newStyleModels.add(styleModel)
                } else {
                    newStyleModels.add(styleModel)
                }

            }
        }
        return newStyleModels
    }
    fun loadStylesByCategoryId(categoryId: String, position: Int) {
        viewModelScope.launch {
            // Set inside the coroutine, so cachedStyles may still hold the old value right after
            // this call; mapping runs only on collection.
            cachedStyles = repository.observeStylesByCategory(categoryId)
                .map {
                    applySecretStyle(it, position)
                }
        }
    }

    suspend fun getStyleById(styleId: String): StyleModel? {
        // Returns whatever the repository gives, without consulting cachedStyles.
        return repository.getStyle(styleId)
    }

    fun clearCache() {
        cachedStyles = null
    }
}
