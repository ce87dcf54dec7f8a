/*
 * Exposes AppPreferences to injection by returning the object getInstance gives, rather than
 * constructing one.
 */
package modules

import com.elrino.artimindchatbox.utils.AppPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The preferences App holds (set up in App.onCreate).
 */
@Module
@InstallIn(SingletonComponent::class)
object AppPreferencesModule {
    @Provides
    @Singleton
    @JvmStatic
    fun provideAppPreferences(): AppPreferences = AppPreferences.getInstance()
}
