package dao

import androidx.room.Dao

/** The database's generation DAO; no caller reads or writes through it. */
@Dao
interface ExternalVolumeDao
