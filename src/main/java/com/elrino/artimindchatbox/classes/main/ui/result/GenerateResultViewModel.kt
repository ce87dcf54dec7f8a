package com.elrino.artimindchatbox.classes.main.ui.result

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsBuilder as AppContextProvider
import base.BaseViewModel
import com.main.coreai.model.StyleModel
import app.analytics2.PhotoManager as GenerationConfig
import com.main.coreai.manager.PhotoManager as CorePhotoManager
import com.main.coreai.network.action.response.StyleModel as CoreStyleModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.database.entity.CategoryArtEntity as CategoryStyles
import app.util.BitmapUtils as ImageDownloader
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.elrino.artimindchatbox.data.DataManager
import app.repository.StyleRepository
import storage.FileSaver
import app.ui.result.ResultUiState as GenerateResultState
import app.ui.result.GenerationState as LoadState

/**
 * GenerateResultViewModel - Manages generation results and style selection.
 *
 * **State:** [GenerateResultState] exposed as a StateFlow.
 *
 * Operations:
 * - Load trending styles
 * - Load styles by category
 * - Select/apply style
 * - Download handling with callbacks
 */
@HiltViewModel
class GenerateResultViewModel @Inject constructor(
    private val alleDorRepository: StyleRepository,
) : BaseViewModel() {

    /**
     * Currently selected style.
     */
    var currentStyle: StyleModel? = null
        private set

    private val _state = MutableStateFlow(GenerateResultState())

    /**
     * Observable state flow for UI layer.
     */
    val state: StateFlow<GenerateResultState> = _state.asStateFlow()

    private val _uiState = MutableStateFlow(ResultUiState())

    /** The trending styles in the form the core-AI style list shows them. */
    val uiState: StateFlow<ResultUiState> = _uiState.asStateFlow()

    /**
     * Load state for loading indicators.
     */
    val loadState = MutableLiveData(LoadState.NONE)

    var pending: Boolean = false

    private var fileSaver: FileSaver? = null

    init {
        // If no context is available, fileSaver stays null and callers must handle its absence.
        val context = AppContextProvider.getInstance().context
        if (context != null) {
            fileSaver = FileSaver(context)
        }
        // Trending styles load asynchronously, while currentStyle is restored at once, before the
        // first styles arrive.
        loadInitialData()
    }

    /**
     * Loads trending styles and restores the current style.
     */
    private fun loadInitialData() {
        // Load trending styles (16 items)
        getTrendingStyleByLimit(16)

        // Restore current style state from app configuration
        currentStyle = GenerationConfig.getInstance().styleModel
    }

    /**
     * Load trending styles from repository.
     * Gets the first trending category and loads its items.
     * Updates state reactively as styles are loaded.
     *
     * @param limit Maximum number of styles to load
     */
    private fun getTrendingStyleByLimit(limit: Int) {
        viewModelScope.launch {
            // The inner collect suspends this block; a later category emission cancels it and
            // starts collecting styles for the new first category.
            alleDorRepository.observeCategories().collectLatest { categories ->
                val firstCategory = categories.getOrNull(0)?.id
                // An empty or missing first category leaves the state untouched, so the UI keeps
                // its default style list.
                if (firstCategory != null) {
                    // Load styles for first trending category
                    alleDorRepository.observeStylesByCategory(firstCategory)
                        .onEach { items ->
                            _state.update { it.copy(items.take(limit)) }
                            _uiState.update { it.copy(items.take(limit).map { style -> style.toCoreStyle() }) }
                        }
                        .collect()
                }
            }
        }
    }

    /**
     * Download result image with customizable callback.
     *
     * @param context Android context
     * @param path File path
     * @param success Callback invoked with (success, uri)
     * @param pathId Drawable resource ID
     * @param applicationId Application ID
     */
    fun download(
        context: Context,
        path: String,
        slot: Int,
        isVideo: Boolean,
        success: (Boolean, Uri?) -> Unit,
        @DrawableRes pathId: Int,
        isTypeTr: Boolean = true,
        applicationId: String = "com.artimind.alledor.artgenerator.artavatar",
    ) {
        // The download runs in viewModelScope, so it is cancelled when this ViewModel is cleared.
        viewModelScope.launch {
            ImageDownloader.download(context, path, slot, isVideo, pathId, applicationId, success, isTypeTr)
        }
    }

    /**
     * Load the styles of the given style's category.
     *
     * @param model Style whose category is loaded
     * @return [CategoryStyles] with style items
     */
    suspend fun loadStylesByCategory(model: StyleModel): CategoryStyles? {
        return alleDorRepository.fetchStyleResult(model.category)
    }

    /**
     * Select and apply a style to the generation configuration.
     *
     * @param styleModel Style to apply
     */
    fun selectStyle(styleModel: StyleModel) {
        currentStyle = styleModel

        // id must be non-null, or this throws after currentStyle has already changed but before
        // GenerationConfig is updated.
        DataManager.getInstance().addUsedStyleId(styleModel.id!!)

        // Persist state to app configuration
        GenerationConfig.getInstance().styleModel = currentStyle
    }

    /** The style the result was made with, as the core-AI flow keeps it. */
    fun getStyleGenerated(): CoreStyleModel? = CorePhotoManager.shared.getStyleSelected()

    fun setStyleGenerate(style: CoreStyleModel) {
        CorePhotoManager.shared.saveStyleSelected(style)
    }

    /** Saves the result into Pictures/folderName, then calls onSaved on the main thread. */
    fun saveImageToGallery(bitmap: Bitmap, context: Context, folderName: String, onSaved: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            (fileSaver ?: FileSaver(context.applicationContext)).saveImageToGallery(bitmap, folderName)
            withContext(Dispatchers.Main) { onSaved() }
        }
    }

    private fun StyleModel.toCoreStyle(): CoreStyleModel = CoreStyleModel().also { core ->
        core.id = id
        core.name = name
        core.category = category
        core.type = type
        core.thumbnailImage = thumbnails["key"].orEmpty()
    }

    companion object
}
