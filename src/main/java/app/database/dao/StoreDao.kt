/*
 * Declares access to inspiration categories and styles, history prompts and advanced settings.
 * Reads come back as Flows, and styles can be narrowed to one category id. A prompt can be deleted
 * by its text through a suspend call or by entity through a non-suspend one. Styles and categories
 * are cleared separately, and settings are saved as a suspend batch.
 */
package app.database.dao

import app.database.entity.AdvancedSettingsEntity
import app.database.entity.HistoryPromptEntity
import app.database.entity.InspirationCategoryEntity
import app.database.entity.InspirationStyleEntity
import kotlinx.coroutines.flow.Flow

interface StoreDao {
    fun observeEntries(): Flow<List<InspirationCategoryEntity>>

    fun observeAll(): Flow<List<HistoryPromptEntity>>

    fun observeSummaries(): Flow<List<AdvancedSettingsEntity>>

    fun observeStylesByCategory(categoryId: String): Flow<List<InspirationStyleEntity>>

    suspend fun deletePromptByText(prompt: String)

    fun insertItems(vararg items: InspirationStyleEntity)

    fun insertCategories(vararg items: InspirationCategoryEntity)

    /**
     * The suspend form of writing one entry; deletePrompt below blocks the calling thread instead.
     */
    suspend fun updateItem(item: HistoryPromptEntity)

    fun deletePrompt(item: HistoryPromptEntity)

    fun clearStyles()

    fun clearCategories()

   suspend fun saveBatch(items: Array<AdvancedSettingsEntity>)
}
