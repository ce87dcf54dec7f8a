package volumeconverter

import androidx.room.TypeConverter
import java.util.Date

/** Stores a date read from a volume as milliseconds since the epoch. */
class VolumeConverters {
    @TypeConverter
    fun fromDate(date: Date?): Long? = date?.time

    @TypeConverter
    fun toDate(millis: Long?): Date? = millis?.let(::Date)
}
