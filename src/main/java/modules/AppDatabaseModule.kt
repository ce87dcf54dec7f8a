/*
 * Hands Hilt the Room database built from the Application, which each DAO module here takes as its
 * dependency.
 */
package modules

import android.app.Application
import com.elrino.artimindchatbox.data.database.AppDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The app's one Room database.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppDatabaseModule {
    @Provides
    @Singleton
    @JvmStatic
    fun provideAppDatabase(application: Application): AppDatabase = AppDatabase.getDatabase(application)
}
