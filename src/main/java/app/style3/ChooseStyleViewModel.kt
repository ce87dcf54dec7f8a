/*
 * Loads style categories and styles from a repository, rebuilding in-memory lists each time either
 * source emits. The combined flow regroups styles by category id, selects the first category into
 * currentStyles, and then emits true on refreshEvents. The UI reads categories and currentStyles,
 * which are changed in place, after that event.
 */
package app.style3

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.permissions.BaseViewModel
import app.repository.RepositoryFactory
import app.repository.StyleRepository
import com.main.coreai.model.StyleCategory
import com.main.coreai.model.StyleModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ChooseStyleViewModel(context: Context) : BaseViewModel() {

    private val styleRepository: StyleRepository = RepositoryFactory.createStyleRepository(context)

    private val allStyles = ArrayList<StyleModel>()
    val categories = ArrayList<StyleCategory>()
    private val stylesByCategory = hashMapOf<String, ArrayList<StyleModel>>()
    val currentStyles = ArrayList<StyleModel>()

    /**
     * With replay of 1, a collector that subscribes after a load still gets the latest event.
     */
    private val loadingState = MutableSharedFlow<Boolean>(replay = 1)
    val refreshEvents: SharedFlow<Boolean> = loadingState.asSharedFlow()

    companion object {
        // Builds the ViewModel with the Application as its context.
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val application = this[APPLICATION_KEY] as Application
                ChooseStyleViewModel(application)
            }
        }
    }

    init {
        fetchData()
    }

    fun fetchData() {
        viewModelScope.launch {
            // stateIn starts the combined flow in viewModelScope, so the block below runs again on
            // every new value from either source.
            combine(
                styleRepository.observeCategories(),
                styleRepository.observeAllStyles()
            ) { categoryEntities, styleEntities ->
                allStyles.clear()
                allStyles.addAll(styleEntities)

                categories.clear()
                // Each category gets the styles whose category field equals its id; styles with no
                // matching category are left out.
                categories.addAll(categoryEntities.map { StyleCategory(it.id, it.name, ArrayList(allStyles.filter { style -> style.category == it.id })) })

                // Keep only the styles of each category that are still present in the full list
                categories.forEach { category ->
                    val styles = category.styles.mapNotNull { style ->
                        allStyles.firstOrNull { it.id == style.id }
                    }
                    stylesByCategory[category.id] = ArrayList(styles)
                }

                // Every reload resets the selection to the first category. With no categories,
                // currentStyles keeps its old contents.
                categories.firstOrNull()?.let { selectCategory(it.id) }

                loadingState.emit(true)
            }.stateIn(viewModelScope)
        }
    }

    /**
     * An id that has no entry leaves currentStyles empty.
     */
    fun selectCategory(categoryId: String) {
        currentStyles.clear()
        stylesByCategory[categoryId]?.let { currentStyles.addAll(it) }
    }

}
