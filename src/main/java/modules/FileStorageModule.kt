/*
 * Binds FileStorage to a LocalFileRepository built on the injected Context, so callers ask for the
 * interface, not the class.
 */
package modules

import android.content.Context
import app.repository.FileStorage
import app.repository.LocalFileRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The app's file storage.
 */
@Module
@InstallIn(SingletonComponent::class)
object FileStorageModule {
    @Provides
    @Singleton
    @JvmStatic
    fun provideFileStorage(context: Context): FileStorage = LocalFileRepository(context)
}
