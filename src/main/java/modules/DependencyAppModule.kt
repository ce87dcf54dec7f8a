package modules

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The Koin application the app's Koin components resolve from, with the Android context declared in it.
 */
@Module
@InstallIn(SingletonComponent::class)
object DependencyAppModule {
    @Provides
    @Singleton
    @JvmStatic
    fun provideDependencyApp(context: Context): KoinApplication = koinApplication { androidContext(context) }
}
