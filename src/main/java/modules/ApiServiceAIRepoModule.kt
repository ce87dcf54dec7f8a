/*
 * Tells Hilt how to build ApiServiceAIRepo from the ImageService that ImageServiceModule supplies.
 */
package modules

import app.network3.ApiServiceAIRepo
import app.network3.ImageService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The AI image repository, on the one image service.
 */
@Module
@InstallIn(SingletonComponent::class)
object ApiServiceAIRepoModule {
    @Provides
    @Singleton
    @JvmStatic
    fun provideApiServiceAIRepo(apiService: ImageService): ApiServiceAIRepo = ApiServiceAIRepo(apiService)
}
