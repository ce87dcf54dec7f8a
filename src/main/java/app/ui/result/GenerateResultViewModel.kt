/*
 * View model for the generation result screen: it exposes a capped list of styles from the first
 * category, tracks the chosen style and forwards downloads. Construction starts a coroutine that
 * keeps styles updated from the repository's flows and copies the current style from PhotoManager.
 * selectStyle writes a new choice back to PhotoManager and records its id in DataManager.
 * resultState starts at NONE and is not changed inside this class.
 */
package app.ui.result

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsBuilder
import app.analytics2.PhotoManager
import java.lang.ref.WeakReference
import app.database.entity.CategoryArtEntity
import app.permissions.BaseViewModel
import app.repository.StyleRepository
import app.util.BitmapUtils
import com.elrino.artimindchatbox.data.DataManager
import com.main.coreai.model.StyleModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class GenerateResultViewModel @Inject constructor(
    private val alleDorRepository: StyleRepository
) : BaseViewModel() {
    /**
     * Holds the analytics context weakly, so the view model does not keep it alive; it stays null
     * when AnalyticsBuilder has no context.
     */
    private var contextWeakReference: WeakReference<Context>? = null
    var selectedStyle: StyleModel? = null
        private set
    var isHandled = false
    private var _styles = MutableStateFlow(ResultUiState())
    val styles: StateFlow<ResultUiState> = _styles.asStateFlow()
    val resultState: MutableLiveData<GenerationState> = MutableLiveData(GenerationState.NONE)

    init {
        AnalyticsBuilder.getInstance().context?.let { contextWeakReference = WeakReference(it) }
        loadSelectedStyle()
    }

    private fun loadSelectedStyle() {
        // Caps the shown list at 16 styles.
        loadTrendingStyles(16)
        selectedStyle = PhotoManager.getInstance().styleModel
    }

    // Shows at most [limit] styles of the first category.
    private fun loadTrendingStyles(limit: Int) {
        viewModelScope.launch {
            // collectLatest cancels the inner style collection whenever categories emit again,
            // then restarts it for the new first category. An empty category list gives a null id
            // and leaves the previous styles in place. For example, 20 styles in the first
            // category show as the first 16.
            alleDorRepository.observeCategories().collectLatest { categories ->
                val categoryId = categories.getOrNull(0)?.id
                if (categoryId != null) {
                    alleDorRepository.observeStylesByCategory(categoryId)
                        .collectLatest { list ->
                            _styles.update { it.copy(listStyle = list.take(limit)) }
                        }
                }
            }
        }
    }

    fun downloadStyle(
        context: Context, path: String, quality: Int,
        enableLogo: Boolean,
        success: (Boolean, Uri?) -> Unit,
        packageMask: Int,
        enableImageUri: Boolean = true,
        applicationId: String = "com.artimind.alledor.artgenerator.artavatar"
    ) {
        // Runs in viewModelScope, so the download is cancelled if the view model is cleared.
        // Arguments are passed in BitmapUtils.download's order, with packageMask and applicationId
        // before the callback.
        viewModelScope.launch {
            BitmapUtils.download(
                context,
                path,
                quality,
                enableLogo,
                packageMask,
                applicationId,
                success,
                enableImageUri
            )
        }
    }

    suspend fun fetchCategory(styleModel: StyleModel): CategoryArtEntity? {
        // Looks the entity up by the style's category field, and may return null.
        return alleDorRepository.fetchStyleResult(styleModel.category)
    }

    fun selectStyle(styleModel: StyleModel) {
        this.selectedStyle = styleModel
        // id must be non-null: the !! throws after selectedStyle has already changed but before
        // PhotoManager is updated.
        DataManager.getInstance().addUsedStyleId(styleModel.id!!)
        PhotoManager.getInstance().styleModel = selectedStyle
    }


    companion object


}
