package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import entity.MediaEntry

/** The media rows read from the MediaStore; a row read again replaces the stored one. */
@Dao
interface MediaStoreDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entries: List<MediaEntry>)
}
