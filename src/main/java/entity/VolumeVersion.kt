package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One external media-store volume as last synced: the MediaStore version it had, and the
 * generation its media rows were read up to (-1 until the first read).
 */
@Entity(tableName = "volume_version")
data class VolumeVersion(
    @PrimaryKey
    @ColumnInfo(name = "volume")
    val volume: String,
    @ColumnInfo(name = "generation")
    val generation: Long,
    @ColumnInfo(name = "version")
    val version: String,
)
