/*
 * Supplies TextToImageGeneratorRepository as a service that ServiceFactory creates from the
 * interface's class, with no dependencies from Hilt.
 */
package modules

import com.elrino.aigenerate.ServiceFactory
import com.elrino.aigenerate.network.repository.texttoimage.TextToImageGeneratorRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The text-to-image generator, from the AI service factory.
 */
@Module
@InstallIn(SingletonComponent::class)
object TextToImageGeneratorRepositoryModule {
    @Provides
    @Singleton
    @JvmStatic
    fun provideTextToImageGeneratorRepository(): TextToImageGeneratorRepository = ServiceFactory.createService(TextToImageGeneratorRepository::class.java)
}
