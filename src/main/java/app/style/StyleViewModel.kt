/*
 * Exposes a category's style models as a read-only state flow. loadStylesByCategory wraps the
 * repository's category flow so each emitted list passes through filterStyles. It drops
 * consecutive equal results and writes the rest into the state. Each new load cancels the previous
 * collection. Collection runs in viewModelScope, so it stops when the view model is cleared.
 */
package app.style

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.StyleRepository
import com.elrino.artimindchatbox.utils.AppPreferences
import com.main.coreai.model.StyleModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class StyleViewModel @Inject constructor(
    private val repository: StyleRepository,
    private val pref: AppPreferences,
) : ViewModel() {
    private val _styles: MutableStateFlow<List<StyleModel>> = MutableStateFlow(emptyList())
    val styles: StateFlow<List<StyleModel>> = _styles.asStateFlow()

    /**
     * Holds the running collection so the next load can cancel it; null before the first load.
     */
    private var loadStylesJob: Job? = null

    fun loadStylesByCategory(categoryId: String, mode: Int) {
        val stylesFlow = repository.observeStylesByCategory(categoryId)

        // Cancelling first keeps a previous category's flow from overwriting the state after a
        // switch.
        loadStylesJob?.cancel()
        loadStylesJob = CategoryStyleFlow(stylesFlow, this, mode)
            .distinctUntilChanged()
            .onEach {
                Log.d("TAG", "getStyleByCateId: 1")

                _styles.value = it
            }
            .launchIn(viewModelScope)
    }

    suspend fun getStyleById(id: String): StyleModel? {
        return repository.getStyle(id)
    }


    /**
     * Collecting this flow collects the source and hands each list to StyleFlowCollector, which
     * emits the filtered list downstream.
     */
    private class CategoryStyleFlow(
        private val source: Flow<List<StyleModel>>,
        private val viewModel: StyleViewModel,
        private val mode: Int,
    ) : Flow<List<StyleModel>> {

        override suspend fun collect(collector: FlowCollector<List<StyleModel>>) {
            source.collect(
                StyleFlowCollector(collector, viewModel, mode)
            )
        }

        private class StyleFlowCollector<T>(
            private val collector: FlowCollector<List<StyleModel>>,
            private val viewModel: StyleViewModel,
            private val mode: Int,
        ) : FlowCollector<T> {

            override suspend fun emit(value: T) {
                // The cast holds because this collector is only used on the List<StyleModel>
                // source in CategoryStyleFlow.
                val styleList = value as List<StyleModel>
                Log.d("TAG", "getStyleByCateId: ${styleList.size}")

                // The preference is read at each emission, so a change applies from the next list
                // the repository emits.
                val result = viewModel.filterStyles(styleList, mode)

                collector.emit(result)
            }
        }
    }

    // In mode 0 a secret style entry is inserted before the sixth style.
    fun filterStyles(styleModels: List<StyleModel>, mode: Int): List<StyleModel> {
        // With the secret style off, or in any other mode, the input list is returned unchanged.
        if (!pref.isSecretStyleEnabled || mode != 0) return styleModels
        val result = mutableListOf<StyleModel>()
        when (mode) {
            0 -> {
                styleModels.onEach {
                    // The size check runs before each add, so the secret entry goes in once. For
                    // example, A to G gives A, B, C, D, E, secret, F, G. Exactly five inputs get
                    // no secret entry, because the loop ends before a sixth check.
                    if (result.size == 5) {
                        result.add(
                            StyleModel(
                                "secret_style_id", "secret_style_name"
                            )
                        )
                    }
                    result.add(it)
                }
            }
        }
        return result
    }
}
