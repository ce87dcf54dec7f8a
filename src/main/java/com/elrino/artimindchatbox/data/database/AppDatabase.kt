/*
 * Holds one Room database shared across the process and hands out its five DAOs through abstract
 * getters that Room implements; getDatabase builds the database on first use with double-checked
 * locking.
 */
package com.elrino.artimindchatbox.data.database

import android.content.Context
import app.database.dao.ChangeDao
import app.database.dao.ItemDao
import app.database.dao.ListDao
import app.database.dao.RecordDao
import app.database.dao.StoreDao
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {
    abstract fun getRecordDao(): RecordDao
    abstract fun getItemDao(): ItemDao
    abstract fun getChangeDao(): ChangeDao
    abstract fun getListDao(): ListDao
    abstract fun getStoreDao(): StoreDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(context: Context?): AppDatabase {
            if (INSTANCE == null) {
                synchronized(AppDatabase::class) {
                    // Re-checking INSTANCE inside the lock stops two racing threads from both
                    // building it; a null context leaves it unset, so the first call needs a real
                    // context or the return throws.
                    if (context != null && INSTANCE == null) {
                        val applicationContext: Context = context.applicationContext
                        INSTANCE = Room.databaseBuilder(
                            applicationContext,
                            AppDatabase::class.java,
                            "artimind.db"
                        ).build()
                    }
                }
            }
            return INSTANCE!!
        }
    }
}
