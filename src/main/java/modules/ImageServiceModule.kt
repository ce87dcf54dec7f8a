/*
 * Supplies ImageService from ApiClient.createService; ApiServiceAIRepoModule takes it to build the
 * AI repository.
 */
package modules

import app.network3.ApiClient
import app.network3.ImageService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The image generation service.
 */
@Module
@InstallIn(SingletonComponent::class)
object ImageServiceModule {
    @Provides
    @Singleton
    @JvmStatic
    fun provideImageService(): ImageService = ApiClient.createService()
}
