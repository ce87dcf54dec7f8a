package entity

import android.net.Uri
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/** One row read from a volume's media or files table of the MediaStore. */
@Entity(tableName = "media_entry")
data class MediaEntry(
    @PrimaryKey
    @ColumnInfo(name = "uri")
    val uri: Uri,
    @ColumnInfo(name = "volume_name")
    val volumeName: String,
    @ColumnInfo(name = "display_name")
    val displayName: String?,
    @ColumnInfo(name = "mime_type")
    val mimeType: String?,
    @ColumnInfo(name = "size")
    val size: Long,
    @ColumnInfo(name = "date_modified")
    val dateModified: Date?,
)
