package datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The MediaStore version the media-store cache was last synced with (null before the first sync). */
class MediaStoreVersionStore(private val dataStore: DataStore<Preferences>) {

    fun lastSyncedVersion(): Flow<String?> = dataStore.data.map { it[LAST_SYNCED_VERSION] }

    suspend fun saveVersion(version: String) {
        dataStore.edit { it[LAST_SYNCED_VERSION] = version }
    }

    private companion object {
        val LAST_SYNCED_VERSION = stringPreferencesKey("media_store_last_synced_version")
    }
}
