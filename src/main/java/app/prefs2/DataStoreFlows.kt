/*
 * Reads one preference key from a DataStore as a flow of its value, giving null when the key is
 * unset.
 */
package app.prefs2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

internal fun <T> DataStore<Preferences>.readPreference(preferencesKey: Preferences.Key<T>): Flow<T?> {
    return data
        .catch { exception ->
            if (exception is IOException) {
                // A read IOException becomes empty preferences, so the flow emits null instead of
                // failing; other errors still propagate.
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { preferences -> preferences[preferencesKey] }
}
