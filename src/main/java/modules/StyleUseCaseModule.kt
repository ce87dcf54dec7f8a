/*
 * Exposes the StyleUseCase that getInstance returns, so the style and text-to-image repositories
 * share it.
 */
package modules

import usecase.StyleUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The style catalogue use case.
 */
@Module
@InstallIn(SingletonComponent::class)
object StyleUseCaseModule {
    @Provides
    @Singleton
    @JvmStatic
    fun provideStyleUseCase(): StyleUseCase = StyleUseCase.getInstance()
}
