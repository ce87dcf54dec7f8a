/*
 * Declares a Flow of categories paired with their styles, plus non-suspend batch updates of
 * category and style lists.
 */
package app.database.dao

import app.database.entity.FashionCategory2
import app.database.entity.FashionCategoryWithStyle
import app.database.entity.FashionStyleEntity
import kotlinx.coroutines.flow.Flow

interface ChangeDao {

    fun observeStatuses(): Flow<List<FashionCategoryWithStyle>>

    fun updateRecords(records: List<FashionCategory2>)

    fun updateItems(items: List<FashionStyleEntity>)

}
