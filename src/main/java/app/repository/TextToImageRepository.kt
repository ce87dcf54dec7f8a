/*
 * Caches text-to-image style data locally and exposes it to the UI as Flows. Reads come from
 * StoreDao observers, which are mapped into UI models and moved onto Dispatchers.IO. Writes to
 * history prompts and settings are suspend calls that switch to IO. fetchCategoriesAndStyles
 * downloads categories and styles through StyleUseCase, refreshes ModelRegistry, replaces the
 * cached categories and styles, and reports progress through a TaskStatus callback.
 */
package app.repository

import android.annotation.SuppressLint
import app.aimodel.AiModel
import app.analytics2.ModelRegistry
import app.database.dao.StoreDao
import app.database.entity.AdvancedSettingsEntity
import app.database.entity.toInspirationCategoryEntity
import app.database.entity.toInspirationStyleModel
import app.database.entity.toStyleCategory
import app.generate.HistoryPrompt
import app.generate.toHistoryPrompt
import app.generate.toRecord
import app.mapping.StyleCategoryMapper
import app.textimage.ui.PositivePromptViewModel.InspirationResponseBundle
import com.elrino.artimindchatbox.data.model.InspirationStyleModel
import com.elrino.artimindchatbox.data.model.toEntity
import com.elrino.artimindchatbox.utils.AppPreferences
import com.main.coreai.model.StyleCategory
import com.main.coreai.model.TaskStatus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import usecase.StyleUseCase

class TextToImageRepository @Inject constructor(
    private val textToImageDao: StoreDao,
    private val useCase: StyleUseCase
) {
    fun getInspirationCategoryStyle(): Flow<List<StyleCategory>> {
        // distinctUntilChanged runs after mapping, so a new list is emitted only when the mapped
        // StyleCategory list differs from the previous one; flowOn puts the DAO query and the
        // mapping on the IO dispatcher.
        return textToImageDao.observeEntries().map {
            it.map { category -> category.toStyleCategory() }
        }.distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    fun getInspirationStyleByCateId(categoryId: String): Flow<List<InspirationStyleModel>> {
        return textToImageDao.observeStylesByCategory(categoryId).map {
            it.map { entity -> entity.toInspirationStyleModel() }
        }.distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    suspend fun insertHistoryPrompt(prompt: HistoryPrompt) {
        return withContext(Dispatchers.IO) {
            textToImageDao.updateItem(prompt.toRecord())
        }
    }

    /**
     * Nothing here switches dispatcher, so this runs on the caller's thread;
     * fetchCategoriesAndStyles calls it from its Schedulers.io() subscriber.
     */
    fun saveCategories(categories: List<StyleCategory>) {
        textToImageDao.insertCategories(
            *categories.map { category ->
                category.toInspirationCategoryEntity()
            }.toTypedArray()
        )
    }

    fun saveInspirationStyles(inspirationStyle: List<InspirationStyleModel>) {
        return textToImageDao.insertItems(
            *inspirationStyle.map { it.toEntity() }.toTypedArray()
        )
    }

    suspend fun insertOrUpdateAllSettings(settings: Array<AdvancedSettingsEntity>) {
        return withContext(Dispatchers.IO) {
            textToImageDao.saveBatch(settings)
        }
    }

    /**
     * Styles are cleared before categories, and both run on the caller's thread.
     */
    fun clearLocalCache() {
        textToImageDao.clearStyles()
        textToImageDao.clearCategories()
    }

    suspend fun deletePrompt(prompt: HistoryPrompt) {
        return withContext(Dispatchers.IO) {
            textToImageDao.deletePrompt(prompt.toRecord())
        }
    }

    /**
     * Passes the string straight to deletePromptByText; unlike the overload above, no record is
     * built.
     */
    suspend fun deletePrompt(promptId: String) {
        return withContext(Dispatchers.IO) {
            textToImageDao.deletePromptByText(promptId)
        }
    }

    fun getAllHistoryPrompts(): Flow<List<HistoryPrompt>> {
        // Here distinctUntilChanged compares the raw entity lists before mapping, not the mapped
        // HistoryPrompt lists.
        return textToImageDao.observeAll().distinctUntilChanged().map { allEntity ->
            allEntity.map {
                it.toHistoryPrompt()
            }
        }.flowOn(Dispatchers.IO)
    }

    fun getAllSettings(): Flow<List<AdvancedSettingsEntity>> {
        // DAO emissions pass through unchanged, without mapping or duplicate filtering.
        return textToImageDao.observeSummaries().flowOn(Dispatchers.IO)
    }

    @SuppressLint("CheckResult")
    fun fetchCategoriesAndStyles(
        onFetchStatus: (TaskStatus) -> Unit
    ) {
        // PROCESSING is reported synchronously on the calling thread; every later status is
        // reported from the IO subscriber below.
        onFetchStatus(TaskStatus.PROCESSING)

        val segment = AppPreferences.getInstance().getSegmentTtom()
        // If the category request emits nothing within 15 seconds, the timeout errors the combined
        // stream and the error handler reports ERROR.
        val categoryObservable = useCase.fetchCategories(segment)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .timeout(15, TimeUnit.SECONDS)
        // A failing style request becomes an empty list, so it never fails the fetch; it only
        // leaves ModelRegistry empty.
        val styleObservable = useCase.fetchStyles(segment)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { emptyList() }


        // combineLatest waits until both sources have emitted once, then builds a bundle from
        // their latest values. Because observeOn(Schedulers.io()) follows, the success and error
        // callbacks, and therefore onFetchStatus, run on an IO thread.
        Observable.combineLatest(
            categoryObservable,
            styleObservable
        ) { inspirationResponse, settingModels ->
            InspirationResponseBundle(
                inspirationResponse = inspirationResponse,
                settingModels = settingModels
            )
        }
            .flatMap { Observable.just(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ bundle ->
                val categoryMapper = StyleCategoryMapper()
                // A null data or items field yields an empty list, which is then reported as
                // ERROR.
                val categories = bundle.inspirationResponse.data?.items?.map { item ->
                    with(categoryMapper) { item.toStyleCategory() }
                } ?: emptyList()

                // cache Api key
                val models = bundle.settingModels.mapNotNull { response ->
                    val uid = response.id
                    val name = response.name
                    val baseUrl = response.domain?.baseUrl
                    val apiKey = response.key
                    // A model is kept only if all four fields are present; for example, three
                    // responses where one lacks a key yield two AiModel entries.
                    if (uid != null && name != null && baseUrl != null && apiKey != null) {
                        AiModel(
                            modelId = uid,
                            name = name,
                            baseUrl = baseUrl,
                            apiKey = apiKey
                        )
                    } else {
                        null
                    }
                }
                // The registry is replaced before the category check, so it is updated even when
                // the fetch ends in ERROR.
                ModelRegistry.models = models

                // When nothing usable arrives, the cache is left untouched and the previously
                // stored data stays available.
                if (categories.isEmpty()) onFetchStatus(TaskStatus.ERROR)
                else {
                    // The cache is cleared before the new rows are inserted, so stale categories
                    // and styles do not survive the refresh.
                    clearLocalCache()
                    // Each category's styles are flattened into rows tagged with that category's
                    // id; for example, categories holding 3 and 4 styles give 7 rows. Missing
                    // fields become empty strings, and the thumbnail is taken from the "key" entry
                    // of the thumbnails map.
                    val styles = categories.map { category ->
                        category.styles.map { style ->
                            InspirationStyleModel(
                                id = style.id ?: "",
                                categoryId = category.id,
                                name = style.name ?: "",
                                textPositive = style.positivePrompt ?: "",
                                thumbnail = style.thumbnails["key"] ?: ""
                            )
                        }
                    }.flatten()
                    saveCategories(categories)
                    saveInspirationStyles(styles)
                    // COMPLETED is reported only after both inserts have returned.
                    onFetchStatus(TaskStatus.COMPLETED)
                }
            }, {
                // Any error reaching this handler, including the category timeout, is reported as
                // ERROR.
                onFetchStatus(TaskStatus.ERROR)
            })
    }
}
