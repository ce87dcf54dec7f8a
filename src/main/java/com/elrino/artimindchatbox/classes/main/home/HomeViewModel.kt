/*
 * Loads style categories from the data manager and the style list from the server in parallel,
 * then merges them into one list of style models. fetchStyleData starts both fetches in
 * viewModelScope and waits for both to finish. It posts COMPLETED only when both lists are
 * non-empty, and ERROR otherwise. Each fetch turns a failure into an empty list, so errors reach
 * observers only through fetchDataStatus.
 */
package com.elrino.artimindchatbox.classes.main.home

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.elrino.artimindchatbox.base.BaseViewModel
import com.elrino.artimindchatbox.data.DataManager
import com.main.coreai.ext.disposedBy
import com.main.coreai.manager.StyleManager
import com.main.coreai.model.StyleCategory
import com.main.coreai.model.TaskStatus
import com.main.coreai.network.action.response.StyleItemResponse
import com.main.coreai.network.action.response.StyleModel
import com.main.coreai.network.action.usecase.UseCase
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class HomeViewModel(
    dataManager: DataManager,
) : BaseViewModel(
    dataManager,
) {

    val fetchDataStatus = MutableLiveData(TaskStatus.IDLE)

    private val useCase = UseCase.instance()
    /**
     * Both lists are cleared and refilled on each fetch, so readers should wait for COMPLETED
     * before using them.
     */
    val styleCategoryList = ArrayList<StyleCategory>()
    val listStyleModel = ArrayList<StyleModel>()

    fun fetchStyleData(context: Context) {
        viewModelScope.launch {
            fetchDataStatus.postValue(TaskStatus.PROCESSING)
            val styleCategoryListTask = async {
                fetchCategory()
            }

            val styleApiListTask = async {
                fetchStyleFromServer()
            }

            // Neither task rethrows its failure, so this returns once both results are in.
            awaitAll(styleCategoryListTask, styleApiListTask)
            styleCategoryList.clear()
            styleCategoryList.addAll(styleCategoryListTask.await())
            val listApiStyle = styleApiListTask.await()
            Log.d(
                TAG,
                "fetchStyleData: listCategory: ${styleCategoryList.size} + listApiStyle: ${listApiStyle.size}"
            )
            // For example, three categories with zero API styles posts ERROR and skips mapping, so
            // listStyleModel keeps its previous contents.
            if (styleCategoryList.isNotEmpty() && listApiStyle.isNotEmpty()) {
                mapStyleModelList(styleCategoryList, listApiStyle)
                fetchDataStatus.postValue(TaskStatus.COMPLETED)
            } else {
                fetchDataStatus.postValue(TaskStatus.ERROR)
            }
        }
    }

    private fun mapStyleModelList(
        styleCategoryList: List<StyleCategory>,
        styleItemResponseList: List<StyleItemResponse>
    ) {
        listStyleModel.clear()

        styleCategoryList.forEach { category ->
            category.styles.forEach { style ->
                if (listStyleModel.none { it.id == style.id }) {
                    Log.d(TAG, "mapStyleModelList: styleCategoryId: ${style.id}")

                    // Template styles missing from the API response are dropped; the model's other
                    // fields come from the API item.
                    styleItemResponseList.find { it.id == style.id }?.let { styleApi ->
                        val styleModel = StyleModel.fromStyleItemResponse(styleApi)!!.apply {
                            this.category = category.id
                            this.thumbnailGif = "https://${style.thumbnail}"
                            this.thumbnailImage = "https://${style.thumbnailImage}"
                            this.type = style.type
                        }
                        listStyleModel.add(styleModel)
                        Log.d(TAG, "mapStyleModelList: found style in API and added")
                    }
                }
            }
        }
        // StyleManager receives the list only after the whole merge is done.
        StyleManager.shared.saveListStyle(listStyleModel)
    }

    /**
     * Runs on the IO dispatcher and saves the categories to StyleManager before returning them;
     * any Exception gives an empty list, which makes fetchStyleData post ERROR.
     */
    private suspend fun fetchCategory(): List<StyleCategory> = try {
        withContext(Dispatchers.IO) {
            val category = dataManager.getStyleTemplate()
            StyleManager.shared.saveListStyleCategory(category)
            category
        }
    } catch (e: Exception) {
        Log.e(TAG, "fetchCategory: ", e)
        emptyList()
    }

    /**
     * Wraps the Rx call as a suspend function: the result, or an empty list when data or items are
     * null, resumes the waiting coroutine.
     */
    private suspend fun fetchStyleFromServer(): List<StyleItemResponse> =
        suspendCancellableCoroutine { continuation ->
            useCase.getListStyle()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    { listStyle ->
                        val result = listStyle.data?.items ?: emptyList()
                        continuation.resume(result)
                    },
                    {
                        // Any error, RetrofitException or otherwise, resumes with an empty list
                        Log.e(TAG, "fetchStyleFromServer: ", it)
                        continuation.resume(emptyList())
                    }, {

                    }, {
                        // The subscription goes into bag as soon as it starts.
                        it.disposedBy(bag)
                    })
        }

    companion object {
        /**
         * Gives each HomeViewModel its own DataManager from DataManager.create().
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                HomeViewModel(
                    DataManager.create()
                )
            }
        }
    }
}
