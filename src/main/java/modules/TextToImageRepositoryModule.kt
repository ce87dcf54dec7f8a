/*
 * Builds TextToImageRepository on StoreDao and StyleUseCase, the same use case that
 * StyleRepositoryModule takes.
 */
package modules

import app.database.dao.StoreDao
import app.repository.TextToImageRepository
import usecase.StyleUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The text-to-image repository, on its DAO and the style use case.
 */
@Module
@InstallIn(SingletonComponent::class)
object TextToImageRepositoryModule {
    /**
     * Both arguments are app-wide singletons, so this repository and the style repository see one
     * use case.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideTextToImageRepository(dao: StoreDao, useCase: StyleUseCase): TextToImageRepository = TextToImageRepository(dao, useCase)
}
