/*
 * Persists the progress of three background fetch tasks as TaskStatus names in a preferences
 * DataStore and exposes each one as a Flow. Each setter writes status.name under its key inside an
 * edit transaction. The matching getter reads that key, turns the string back into a TaskStatus by
 * name, and drops repeated values, so collectors see only changes.
 */
package app.taskstatus

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.main.coreai.model.TaskStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.prefs2.readPreference

class AppTaskStatusStore(
    private val dataStore: DataStore<Preferences>
) : TaskStatusStore {

    // A status that was never stored reads as IDLE.
    override val statusFetchingAiFashion: Flow<TaskStatus>
        get() = dataStore.readPreference(AppDataStoreKeys.statusFetchingAiFashionKey)
            .map { value -> TaskStatus.valueOf(value ?: "IDLE") }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)

    /**
     * Each access of these getters builds a new Flow. The upstream reading runs on Dispatchers.IO,
     * while collection stays in the caller's context.
     */
    override val statusFetchingAlleDor: Flow<TaskStatus>
        get() = dataStore.readPreference(AppDataStoreKeys.statusFetchingAlleDorKey)
            .map { value -> TaskStatus.valueOf(value ?: "IDLE") }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)

    /**
     * edit suspends until the change is written. Only names stored this way parse back through
     * valueOf in the getters.
     */
    override suspend fun setStatusFetchingAlleDor(status: TaskStatus) {
        dataStore.edit { preferences ->
            preferences[AppDataStoreKeys.statusFetchingAlleDorKey] = status.name
        }
    }

    override val statusFetchingT2m: Flow<TaskStatus>
        get() = dataStore.readPreference(AppDataStoreKeys.statusFetchingT2mKey)
            .map { value -> TaskStatus.valueOf(value ?: "IDLE") }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)

    override suspend fun setStatusFetchingAiFashion(status: TaskStatus) {
        dataStore.edit { preferences ->
            preferences[AppDataStoreKeys.statusFetchingAiFashionKey] = status.name
        }
    }

    override suspend fun setStatusFetchingT2m(status: TaskStatus) {
        dataStore.edit { preferences ->
            preferences[AppDataStoreKeys.statusFetchingT2mKey] = status.name
        }
    }
}
