package mediaconverter

import android.net.Uri
import androidx.room.TypeConverter

/** Stores a media entry's content URI as its text. */
class MediaConverters {
    @TypeConverter
    fun fromUri(uri: Uri?): String? = uri?.toString()

    @TypeConverter
    fun toUri(value: String?): Uri? = value?.let(Uri::parse)
}
