/*
 * Declares StyleArt access: Flows of all items, of one group, or of one nullable item by key; a
 * suspend id lookup; inserts; clearing.
 */
package app.database.dao

import app.database.entity.StyleArt
import kotlinx.coroutines.flow.Flow

interface RecordDao {
    fun observeItems(): Flow<List<StyleArt>>

    fun observeItemsByGroup(group: String): Flow<List<StyleArt>>

    suspend fun findItem(id: String): StyleArt?

    fun observeItemByKey(key: String): Flow<StyleArt?>

    fun insertItems(vararg items: StyleArt)


    fun clearAll()
}
