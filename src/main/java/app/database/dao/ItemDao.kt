/*
 * Declares CategoryArtEntity access: a Flow of all rows, a suspend lookup by id that may return
 * null, a vararg insert and clearing.
 */
package app.database.dao

import app.database.entity.CategoryArtEntity
import kotlinx.coroutines.flow.Flow

interface ItemDao {

    fun observeItems(): Flow<List<CategoryArtEntity>>

    suspend fun findItem(id: String): CategoryArtEntity?

    fun insertItems(vararg items: CategoryArtEntity)

    fun clearAll()
}
