/*
 * Contract for style data: a sync call that reports progress through a TaskStatus callback,
 * Flow-returning observers for styles and categories, and suspend one-shot lookups that may return
 * null.
 */
package app.repository

import app.database.entity.ArtStyleItem
import app.database.entity.CategoryArtEntity
import com.main.coreai.model.StyleModel
import com.main.coreai.model.TaskStatus
import kotlinx.coroutines.flow.Flow

interface StyleRepository {
    fun syncStyles(onFetchStatus: (TaskStatus) -> Unit)

    fun observeStyles(): Flow<List<StyleModel>>

    fun observeStyle(id: String): Flow<StyleModel?>

    suspend fun getAllStyles(): List<StyleModel>?

    /**
     * One-shot fetch of a style by id.
     */
    suspend fun getStyle(id: String): StyleModel?

    fun observeCategories(): Flow<List<ArtStyleItem>>

    fun observeStylesByCategory(categoryId: String): Flow<List<StyleModel>>

    fun observeAllStyles(): Flow<List<StyleModel>>

    suspend fun fetchStyleResult(id: String): CategoryArtEntity?

}
