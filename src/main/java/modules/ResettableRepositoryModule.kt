/*
 * Binds the ResettableRepository interface to a StubFileRepository built on the injected Context,
 * so callers depend only on the interface.
 */
package modules

import android.content.Context
import app.repository.ResettableRepository
import app.repository.StubFileRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The file repository whose files can be reset.
 */
@Module
@InstallIn(SingletonComponent::class)
object ResettableRepositoryModule {
    @Provides
    @Singleton
    @JvmStatic
    fun provideResettableRepository(context: Context): ResettableRepository = StubFileRepository(context)
}
