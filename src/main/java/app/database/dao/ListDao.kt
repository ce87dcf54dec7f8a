/*
 * Declares a Flow of NotificationStyle lists and a non-suspend save of a list.
 */
package app.database.dao

import app.database.entity.NotificationStyle
import kotlinx.coroutines.flow.Flow

interface ListDao {
    fun observeItems(): Flow<List<NotificationStyle>>

    fun saveItems(items: List<NotificationStyle>)
}
