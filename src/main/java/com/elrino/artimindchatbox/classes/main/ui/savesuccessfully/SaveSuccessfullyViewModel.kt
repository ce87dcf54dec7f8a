/*
 * Backs the screen shown after a save: it reads an image URI and prompt from the launching intent,
 * keeps a "width:height" ratio in saved state, and streams up to 16 styles of the first category
 * into uiState. The init block seeds the ratio and starts collection in viewModelScope, so
 * collection stops when the ViewModel is cleared. selectStyle copies the choice into the
 * PhotoManager and DataManager singletons.
 */
package com.elrino.artimindchatbox.classes.main.ui.savesuccessfully

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics2.PhotoManager
import app.database.entity.CategoryArtEntity
import app.repository.StyleRepository
import com.elrino.artimindchatbox.data.DataManager
import com.main.coreai.model.StyleModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SaveSuccessfullyViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle, private val alleDorRepository: StyleRepository
): ViewModel(){
    companion object {
        /**
         * Caps the style list; with 20 styles only the first 16 reach the UI, and fewer pass
         * through unchanged.
         */
        private const val MAX_ITEMS = 16
    }
    private val mutableUiState = MutableStateFlow(SaveSuccessfullyUiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * Runs after mutableUiState is initialized, because initializers run in declaration order and
     * the launched coroutine updates it.
     */
    init {
        initDefaultRatio()
        startFetchDataStyle()
    }

    data class SaveSuccessfullyUiState(
        val listStyle: List<StyleModel> = emptyList()
    )

    // Stored ratio has the form "width:height"
    val ratio = savedStateHandle.getLiveData<String>("RATIO_SELECTED").map {
        /**
         * "9:16" gives (9, 16); a value with no colon, such as "4", gives (4, 4), and a
         * non-numeric part makes toInt throw.
         */
        val parts = it.split(":")
        Pair(parts.first().toInt(), parts.last().toInt())
    }

    var imageUri: Uri? = null
        private set

    var positivePrompt: String? = null
        private set

    var selectedStyle: StyleModel? = null
        private set
    private fun initDefaultRatio() {
        // Writes only when the key is absent, so a ratio passed in or restored from saved state is
        // kept.
        if (savedStateHandle.contains("RATIO_SELECTED").not()) {
            val ratio = PhotoManager.getInstance().customRatio
            savedStateHandle["RATIO_SELECTED"] = "${ratio.first}:${ratio.second}"
        }
    }

    private fun startFetchDataStyle() {
        viewModelScope.launch {
            // A later category emission cancels the inner collect and starts collecting styles for
            // the new first category. With no categories, the style list stays empty.
            alleDorRepository.observeCategories().collectLatest { categories ->
                categories.getOrNull(0)?.id?.let { categoryId ->
                    alleDorRepository.observeStylesByCategory(categoryId)
                        .onEach { styles ->
                            mutableUiState.update {
                                it.copy(
                                    listStyle = styles.take(MAX_ITEMS)
                                )
                            }
                        }
                        .collect()
                }
            }

        }
    }

    /**
     * Looks the category up by the style's category field, and may return null.
     */
    suspend fun fetchStyleDataByCategory(model: StyleModel): CategoryArtEntity? {
        return alleDorRepository.fetchStyleResult(model.category)
    }

    fun readIntentExtras(intent: Intent) {
        // A missing extra sets the field to null, replacing any earlier value.
        imageUri = intent.extras?.getString("intent_key_uri")?.let { Uri.parse(it) }
        positivePrompt = intent.extras?.getString("KEY_POSITIVE_PROMPT")
    }

    fun selectStyle(styleModel: StyleModel) {
        this.selectedStyle = styleModel
        PhotoManager.getInstance().styleModel = selectedStyle
        // The id must be non-null, or !! throws after selectedStyle and PhotoManager are already
        // set.
        DataManager.getInstance().addUsedStyleId(newId = styleModel.id!!)
    }
}
