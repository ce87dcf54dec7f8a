/*
 * Fetches the "aiFashion" style list through the RxJava use case, turns the response into
 * categories and styles, writes both to the DAO and reports progress through a TaskStatus
 * callback. observeFashionCategories reads the same DAO back as a Flow, rebuilding each category
 * and splitting its styles by gender. The DAO is the only state shared between the two paths, so
 * observers see new data only after build has written it. Status goes PROCESSING, then exactly one
 * of ERROR or COMPLETED.
 */
package app.repository

import android.annotation.SuppressLint
import app.database.dao.ChangeDao
import app.database.entity.FashionCategory2
import app.database.entity.toFashionStyle
import app.database.entity.toFashionStyleEntity
import com.elrino.artimindchatbox.utils.AppPreferences
import com.main.coreai.model.FashionCategory
import com.main.coreai.model.FashionStyle
import com.main.coreai.model.TaskStatus
import com.main.coreai.network.action.response.CategoryItemResponse
import io.reactivex.schedulers.Schedulers
import usecase.StyleUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class AiFashionRepository @Inject constructor(
    private val fashionStyleDao : ChangeDao,
    private val useCase: StyleUseCase,
    ) {


    @SuppressLint("CheckResult")
    fun fetchCategories(onFetchStatus: (TaskStatus) -> Unit) {
        // PROCESSING is reported on the caller's thread; later statuses arrive on the IO
        // scheduler.
        onFetchStatus(TaskStatus.PROCESSING)
        // The second argument is the user's segment content from preferences. Both subscribe and
        // observe use IO, so build and the DAO writes never run on the caller's thread.
        useCase.getFashionStyles(
            "aiFashion",
            AppPreferences.getInstance().getUserSegmentContent()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                // A response with data but null items still reaches build, which then finds no
                // categories and reports ERROR.
                if (it.data != null) {
                    build(it.data?.items, onFetchStatus)
                } else {
                    onFetchStatus(TaskStatus.ERROR)
                }
            }, {
                // Any stream error becomes ERROR; nothing is rethrown.
                onFetchStatus(TaskStatus.ERROR)
            })
    }

    /**
     * Styles whose gender is neither "male" nor "female" appear in neither list.
     * distinctUntilChanged only suppresses repeats if FashionCategory compares by value.
     */
    fun observeFashionCategories(): Flow<List<FashionCategory>> = fashionStyleDao.observeStatuses().map {
        it.map {
            FashionCategory().apply {
                id = it.category.id
                name = it.category.name
                isBannerCategory = it.category.enabled
                maleStyles.clear()
                femaleStyles.clear()
                maleStyles.addAll(it.styles.filter { it.gender == "male" }.map { it.toFashionStyle() })
                femaleStyles.addAll(it.styles.filter { it.gender == "female" }.map { it.toFashionStyle() })
            }
        }
    }.distinctUntilChanged().flowOn(Dispatchers.IO)

    /**
     * Runs on the calling thread; build calls it from the IO scheduler.
     */
    fun saveFashionStyles(listFashionStyle: List<FashionStyle>) {
        val newItems = listFashionStyle.map { it.toFashionStyleEntity() }
        fashionStyleDao.updateItems(newItems)
    }


    private fun build(
        list: ArrayList<CategoryItemResponse>?,
        onFetchStatus: (TaskStatus) -> Unit
    ) {
        val ls = arrayListOf<FashionCategory>()
        val items = arrayListOf<FashionStyle>()
        val listFashionStyle = ArrayList<FashionStyle>()
        list?.forEach { item ->
            val category = FashionCategory().apply {
                id = item.id ?: ""
                name = item.name ?: ""
            }
            // The match ignores case, so "FASHION BANNER" is also treated as the banner category.
            if (item.name?.lowercase() == "Fashion Banner".lowercase()) {
                // Banner styles read their description and gender from metadata keys
                item.styles?.forEach { style ->
                    val fashion = FashionStyle().apply {
                        id = style.id ?: ""
                        name = style.name ?: ""
                        categoryId = item.id ?: ""
                        thumbnails = style.thumbnails ?: emptyMap()
                        // Banner styles default to "premium" and gender "female", while regular
                        // styles default to "free".
                        subscriptionType = style.subscriptionType ?: "premium"
                        description = style.metadata?.firstOrNull { it.key == "description" }?.value
                        gender = style.metadata?.firstOrNull { it.key == "gender" }?.value ?: "female"
                    }
                    listFashionStyle.add(fashion)
                    items.add(fashion)
                }
                category.isBannerCategory = true
                ls.add(category)
            } else {
                item.styles?.forEach { style ->
                    val fashion = FashionStyle().apply {
                        id = style.id ?: ""
                        name = style.name ?: ""
                        categoryId = item.id ?: ""
                        subscriptionType = style.subscriptionType ?: "free"
                        thumbnails = style.thumbnails ?: emptyMap()
                    }
                    // Gender comes from the first metadata value equal to "male", otherwise
                    // "female", whatever the key. For example, an entry with key "tag" and value
                    // "male" makes the style male. With neither value, the style keeps its default
                    // gender and is saved but added to no list.
                    style.metadata?.firstOrNull { it.value == "male" }?.let {
                        category.maleStyles.add(fashion)
                        fashion.gender = "male"
                    } ?: style.metadata?.firstOrNull { it.value == "female" }?.let {
                        category.femaleStyles.add(fashion)
                        fashion.gender = "female"
                    }
                    listFashionStyle.add(fashion)
                }
                ls.add(category)
            }
        }
        // Only id, name and the banner flag are stored per category; styles are stored separately
        // with their categoryId.
        val newCategories = ls.map { itModel -> FashionCategory2(itModel.id, itModel.name, itModel.isBannerCategory) }.toList()

        // With no categories nothing is written; otherwise styles are saved before categories,
        // then COMPLETED.
        if (newCategories.isEmpty()) {
            onFetchStatus(TaskStatus.ERROR)
        } else {
            saveFashionStyles(listFashionStyle)
            fashionStyleDao.updateRecords(newCategories)
            onFetchStatus(TaskStatus.COMPLETED)
        }

    }
}
