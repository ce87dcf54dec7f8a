/*
 * Builds PrefsStore on the injected Context and shares that one instance across the app component.
 */
package modules

import android.content.Context
import app.prefs.PrefsStore
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The app's key-value settings.
 */
@Module
@InstallIn(SingletonComponent::class)
object PrefsStoreModule {
    @Provides
    @Singleton
    @JvmStatic
    fun providePrefsStore(context: Context): PrefsStore = PrefsStore(context)
}
