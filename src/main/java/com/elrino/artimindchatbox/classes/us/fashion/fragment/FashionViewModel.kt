/*
 * Tracks the fetch status of fashion categories and exposes that status and the categories as
 * state flows. Status callbacks from the repository go into an unlimited channel, and a coroutine
 * started in init writes them to the store one at a time, in order. taskStatus and
 * isFetchSuccessAiFashion both read the store's status flow.
 */
package com.elrino.artimindchatbox.classes.us.fashion.fragment

import androidx.lifecycle.viewModelScope
import base.ViewModel2
import com.main.coreai.model.FashionCategory
import com.main.coreai.model.FashionStyle
import com.main.coreai.model.TaskStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import app.taskstatus.TaskStatusStore
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.repository.AiFashionRepository

@HiltViewModel
class FashionViewModel @Inject constructor(
    private val aiFashionRepository: AiFashionRepository,
    private val dataStore: TaskStatusStore
) : ViewModel2() {

    var fetchSuccess: Boolean = false
    var selectedCategory: FashionCategory? = null
    var gender: String = "female"
    private val styles: MutableList<FashionStyle> = mutableListOf()
    var fashionName = ""

    /**
     * With unlimited capacity, trySend from the non-suspending callback does not fail for lack of
     * space, so no status update is dropped.
     */
    private val statusUpdates = Channel<TaskStatus>(Channel.UNLIMITED)

    init {
        // The loop ends only when the channel is closed or viewModelScope is cancelled.
        viewModelScope.launch(Dispatchers.IO) {
            for (status in statusUpdates) dataStore.setStatusFetchingAiFashion(status)
        }
    }

    /**
     * Reports IDLE until the store emits, and keeps the upstream subscribed for five seconds after
     * the last collector leaves.
     */
    val taskStatus = dataStore
        .statusFetchingAiFashion
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            TaskStatus.IDLE
        )

    fun getCategoryFashionFromApi() {
        aiFashionRepository.fetchCategories { status ->
            statusUpdates.trySend(status)
        }
    }

    // A new shared state flow is created on every access.
    val categories: StateFlow<List<FashionCategory>?>
        get() = aiFashionRepository.observeFashionCategories()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Takes only the store's first value without waiting for completion, so any status other than
     * COMPLETED returns false.
     */
    suspend fun isFetchSuccessAiFashion(): Boolean {
        return dataStore.statusFetchingAiFashion.first() == TaskStatus.COMPLETED
    }

    /**
     * Clears the list and then adds the elements, so later changes to the caller's list do not
     * show up here.
     */
    fun replaceStyles(styles: List<FashionStyle>) {
        this.styles.clear()
        this.styles.addAll(styles)
    }
}
