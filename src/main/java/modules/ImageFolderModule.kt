/*
 * Supplies an ImageFolderRepository constructed on the injected Context, as one app-wide instance.
 */
package modules

import android.content.Context
import app.gallery.data.ImageFolderRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The device's photo folders.
 */
@Module
@InstallIn(SingletonComponent::class)
object ImageFolderModule {
    @Provides
    @Singleton
    @JvmStatic
    fun provideImageFolder(context: Context): ImageFolderRepository = ImageFolderRepository(context)
}
