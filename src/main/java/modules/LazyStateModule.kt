/*
 * Creates the Preferences DataStore kept in the file named app_task_status, which
 * TaskStatusStoreModule hands to AppTaskStatusStore.
 */
package modules

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The preferences store that keeps the state of the app's background tasks.
 */
@Module
@InstallIn(SingletonComponent::class)
object LazyStateModule {
    @Provides
    @Singleton
    @JvmStatic
    fun provideLazyState(context: Context): DataStore<Preferences> = PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("app_task_status") }
}
