/*
 * Declares the Room database that stores volume version rows and media entries, using both
 * converter classes for custom column types. The sync worker reads and writes stored versions
 * through versionDao and inserts synthesized entries through mediaDao.
 */
package com.elrino.core.mediastore.database.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import dao.ExternalVolumeDao
import dao.MediaDao
import dao.MediaStoreDao
import entity.MediaEntry
import entity.VolumeVersion
import mediaconverter.MediaConverters
import volumeconverter.VolumeConverters

@Database(
    entities = [
        VolumeVersion::class,
        MediaEntry::class,
    ],
    version = 1,
    exportSchema = false,
)
/**
 * Declared on the database, both converter sets apply to every entity and DAO in it.
 */
@TypeConverters(VolumeConverters::class, MediaConverters::class)
internal abstract class MediaStoreDatabase : RoomDatabase() {
    internal abstract fun generationDao(): ExternalVolumeDao
    internal abstract fun versionDao(): MediaDao
    internal abstract fun mediaDao(): MediaStoreDao
}
