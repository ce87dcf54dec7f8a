package modules

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.taskstatus.AppTaskStatusStore
import app.taskstatus.TaskStatusStore
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The status of the catalogue fetches, kept in the task state store.
 */
@Module
@InstallIn(SingletonComponent::class)
object TaskStatusStoreModule {
    @Provides
    @Singleton
    @JvmStatic
    fun provideTaskStatusStore(dataStore: DataStore<Preferences>): TaskStatusStore = AppTaskStatusStore(dataStore)
}
