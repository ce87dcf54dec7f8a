/*
 * Keeps art categories, art styles and notification styles in three local stores, serves them as
 * models or flows, and refreshes them from a remote style use case. A sync starts at syncStyles,
 * which reports PROCESSING and makes sure a service API key is present before
 * fetchStylesFromSources requests the art and notification category lists together. The
 * notification list becomes StyleModels saved through notificationStyleDao, while the art list
 * replaces the category and style tables. The observe functions turn table changes into model
 * flows, most of them deduplicated and mapped on the IO dispatcher. The status callback gets
 * PROCESSING first, and then ERROR or COMPLETED on the paths that finish.
 */
package app.repository

import android.annotation.SuppressLint
import app.database.dao.ItemDao
import app.database.dao.ListDao
import app.database.dao.RecordDao
import app.database.entity.CategoryArtEntity
import app.database.entity.ArtStyleItem
import app.database.entity.NotificationStyle
import app.database.entity.StyleArt
import app.database.entity.toCategoryArtModel
import com.elrino.artimindchatbox.data.DataManager
import com.elrino.artimindchatbox.data.model.toStyleModel
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.RemoteConfigFetcher
import com.main.coreai.model.StyleCategory
import com.main.coreai.model.StyleModel
import com.main.coreai.model.TaskStatus
import com.main.coreai.network.action.response.CategoryItemResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import usecase.StyleUseCase

/**
 * categoryAlleDorDao holds CategoryArtEntity rows, styleAlleDorDao holds StyleArt rows and
 * notificationStyleDao holds NotificationStyle rows; every read and write below goes to exactly
 * one of them.
 */
class AlleDorRepository2(
    private val categoryAlleDorDao: ItemDao,
    private val dataManager: DataManager,
    private val styleAlleDorDao: RecordDao,
    private val notificationStyleDao: ListDao,
    private val useCase: StyleUseCase
) : StyleRepository {

    /**
     * Queries the category table, not a style table, by the given id, and returns null when no row
     * matches.
     */
    override suspend fun fetchStyleResult(styleId: String): CategoryArtEntity? {
        return categoryAlleDorDao.findItem(styleId)
    }

    /**
     * Get a style by ID from the database
     */
    override suspend fun getStyle(styleId: String): StyleModel? {
        // A missing row short-circuits to null instead of reaching the conversion.
        val styleEntity = styleAlleDorDao.findItem(styleId) ?: return null
        return styleEntity.toStyleModel()
    }

    /**
     * Load the banner styles from the data manager and convert them to StyleModel
     */
    override suspend fun getAllStyles(): List<StyleModel> {
        val allStyles = ArrayList<StyleModel>()
        dataManager.loadStyles()
            .forEach { styleCms ->
                val styleModel = StyleModel(
                    id = styleCms.id,
                    name = "banner",
                    thumbnails = mapOf("key" to "https://" + styleCms.thumbnail),
                    type = styleCms.type
                )
                allStyles.add(styleModel)
            }
        return allStyles
    }

    /**
     * Observe a specific style by ID, skipping missing entries
     */
    override fun observeStyle(styleId: String): Flow<StyleModel> {
        // mapNotNull drops null emissions, so collectors keep the last style after its row
        // disappears. distinctUntilChanged skips consecutive models that compare equal, and flowOn
        // moves the query and mapping onto IO.
        return styleAlleDorDao.observeItemByKey(styleId)
            .mapNotNull { styleEntity ->
                styleEntity?.toStyleModel()
            }
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    /**
     * Observe all styles from the database
     */
    override fun observeAllStyles(): Flow<List<StyleModel>> {
        return styleAlleDorDao.observeItems()
            .map { styleEntities ->
                styleEntities.map { it.toStyleModel() }
            }
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    /**
     * Unlike the other observers, this flow has no deduplication or dispatcher change. A null
     * categoryId becomes an empty category string.
     */
    override fun observeStyles(): Flow<List<StyleModel>> {
        return notificationStyleDao.observeItems()
            .map { styles ->
                styles.map { style ->
                    StyleModel(
                        id = style.id,
                        name = style.name,
                        category = style.categoryId ?: "",
                        thumbnails = style.thumbnails,
                        type = style.type,
                        positivePrompt = style.positivePrompt,
                        isSecretStyle = style.isSecretStyle,
                        cmsStyleName = style.cmsStyleName
                    )
                }
            }
    }

    /**
     * PROCESSING is sent synchronously before any network work, so callers see it even if the
     * later steps never call back.
     */
    override fun syncStyles(onFetchStatus: (TaskStatus) -> Unit) {
        // Notify processing status
        onFetchStatus(TaskStatus.PROCESSING)

        // Check if we have an API key
        if (AppPreferences.getInstance().getServiceApiKey().isEmpty()) {
            // No API key - fetch from Remote Config, then check the key again
            RemoteConfigFetcher.fetchRemoteConfig({
                // The key is checked again because fetching remote config does not guarantee it
                // was set. The other two callbacks report nothing, so those paths leave the caller
                // at PROCESSING.
                if (AppPreferences.getInstance().getServiceApiKey().isEmpty()) {
                    onFetchStatus(TaskStatus.ERROR)
                } else {
                    fetchStylesFromSources(onFetchStatus)
                }
            }, {
                // Nothing to do here
            }, {
                // Nothing to do here
            })
        } else {
            // Fetch from API using UseCase
            fetchStylesFromSources(onFetchStatus)
        }
    }

    /**
     * Fetch the art and notification style categories and save them
     */
    @SuppressLint("CheckResult")
    private fun fetchStylesFromSources(onFetchStatus: (TaskStatus) -> Unit) {
        // Both requests send the same user segment and differ only in the category type string.
        val call1 = useCase.getCategories("imageToImage", AppPreferences.getInstance().getUserSegmentContent())  // returns BaseDataResponse<CategoryResponse>
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val call2 = useCase.getCategories("notiReminder", AppPreferences.getInstance().getUserSegmentContent())  // returns BaseDataResponse<CategoryResponse>
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // Notification categories are optional: an error becomes an empty list, so combineLatest
        // still emits when the art call succeeds.
        val call2Safe = call2.map { listOf(it) }.onErrorReturn { emptyList() }

        // combineLatest emits only after both sources emit. Because call2Safe turns a failure into
        // an empty list, firstOrNull yields null and the art data is still saved.
        Observable.combineLatest(call1, call2Safe) { r1, r2 ->
                r1 to r2.firstOrNull()
            }
            .flatMap { Observable.just(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { (response1, response2) ->
                    response2?.data?.let { category ->
                        if (!category.items.isNullOrEmpty()) {
                            // Notification styles are written before the art tables, and only when
                            // the notification category has items.
                            buildStyleModels(response2?.data?.items!!)
                        }
                    }
                    // A null item list throws here, and RxJava's lambda subscriber passes that to
                    // the error consumer, which reports ERROR.
                    saveCategoriesAndStyles(response1.data?.items!!, onFetchStatus)
                },
                {
                    onFetchStatus(TaskStatus.ERROR)
                }
            )
    }

    /**
     * Save categories and styles to the database.
     */
    private fun saveCategoriesAndStyles(
        categories: List<CategoryItemResponse>,
        onFetchStatus: (TaskStatus) -> Unit
    ) {
        // An empty art response leaves the existing categories and styles untouched and reports
        // ERROR.
        if (categories.isEmpty()) {
            onFetchStatus(TaskStatus.ERROR)
            return
        }

        // Clear old data
        clearCategories()
        // Each table is cleared before its insert, so rows missing from the new response are
        // removed. The clear and the insert are separate calls, so observers may briefly emit an
        // empty list.
        saveCategories(categories)

        clearStyles()
        saveCategoryStyles(categories)

        // COMPLETED is sent only after both tables have been rewritten.
        onFetchStatus(TaskStatus.COMPLETED)
    }

    /**
     * Build the styles list and save it as notification styles
     */
    private fun buildStyleModels(categories: List<CategoryItemResponse>) {
        if (categories.isEmpty()) {
            return
        }

        // stylesList deduplicates by id across categories. If style s1 appears in categories A and
        // B, one model is saved with category A, and the same object is added to both
        // StyleCategory lists.
        val stylesList = java.util.ArrayList<StyleModel>()
        categories.forEach { categoryResponse ->
            val categoryId = categoryResponse.id!!
            val category = StyleCategory(categoryId, categoryResponse.name!!, arrayListOf())
            categoryResponse.styles?.forEach { styleResponse ->
                val styleId = styleResponse.id
                // The also block runs only for newly created models, so a style's fields come from
                // its first occurrence.
                val style =
                    stylesList.find { it.id == styleId } ?: StyleModel(id = styleId, name = styleResponse.name)
                        .also { newStyle ->
                            newStyle.category = category.id
                            newStyle.thumbnails = styleResponse.thumbnails ?: mapOf()
                            newStyle.cmsStyleName = styleResponse.config?.style ?: ""
                            // A missing subscription type is saved as "free".
                            newStyle.type = styleResponse.subscriptionType ?: "free"
                            stylesList.add(newStyle)
                        }

                // Link style to category
                category.styles.add(style)
            }
        }

        saveStyles(stylesList)
    }

    /**
     * Null ids and names become empty strings, and every category is saved with the type "Art".
     */
    fun saveCategories(categoryResponseList: List<CategoryItemResponse>) {
        val categoryEntities = categoryResponseList.map { response ->
            CategoryArtEntity(response.id ?: "", response.name ?: "", "Art")
        }
        categoryAlleDorDao.insertItems(*categoryEntities.toTypedArray())
    }

    fun saveStyles(styles: List<StyleModel>) {
        // A null model id is replaced with a random UUID, so such styles receive a new key on each
        // sync.
        val notificationStyles = styles.map { model ->
            NotificationStyle(
                model.id ?: UUID.randomUUID().toString(),
                model.name,
                model.category,
                model.thumbnails,
                model.type,
                model.positivePrompt,
                model.isSecretStyle,
                model.cmsStyleName
            )
        }
        // This table is not cleared first, so whether old notification styles remain depends on
        // saveItems.
        notificationStyleDao.saveItems(notificationStyles)
    }

    fun saveCategoryStyles(categoryResponseList: List<CategoryItemResponse>) {
        // All categories' styles are flattened into one list. A style listed under two categories
        // becomes two rows that differ in categoryId.
        val styleEntities = categoryResponseList.map { response ->
            (response.styles ?: emptyList()).map { styleResponse ->
                StyleArt(
                    name = styleResponse.name ?: "",
                    categoryId = response.id ?: "",
                    styleId = styleResponse.id ?: "",
                    thumbnails = styleResponse.thumbnails ?: emptyMap(),
                    cmsStyleName = styleResponse.config?.style ?: "",
                    secretType = styleResponse.isSecretStyle,
                    premiumType = styleResponse.isPremiumStyle
                )
            }
        }.flatten()
        styleAlleDorDao.insertItems(*styleEntities.toTypedArray())
    }

    fun clearCategories() {
        categoryAlleDorDao.clearAll()
    }

    fun clearStyles() {
        styleAlleDorDao.clearAll()
    }

    /**
     * Only styles whose group matches categoryId are emitted, converted in the same way as
     * observeAllStyles.
     */
    override fun observeStylesByCategory(categoryId: String): Flow<List<StyleModel>> {
        return styleAlleDorDao.observeItemsByGroup(categoryId)
            .map { styleEntities ->
                styleEntities.map { it.toStyleModel() }
            }
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    /**
     * Category rows are converted to ArtStyleItem, and an emission equal to the previous one is
     * skipped.
     */
    override fun observeCategories(): Flow<List<ArtStyleItem>> {
        return categoryAlleDorDao.observeItems()
            .map { categoryEntities ->
                categoryEntities.map { it.toCategoryArtModel() }
            }
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }
}
