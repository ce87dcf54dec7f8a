package modules

import app.database.dao.StoreDao
import com.elrino.artimindchatbox.data.database.AppDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The text-to-image DAO: inspiration categories and styles, prompt history, advanced settings.
 */
@Module
@InstallIn(SingletonComponent::class)
object StoreDaoModule {
    @Provides
    @Singleton
    @JvmStatic
    fun provideStoreDao(database: AppDatabase): StoreDao = database.getStoreDao()
}
