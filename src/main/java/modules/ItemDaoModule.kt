/*
 * Gets ItemDao from the shared AppDatabase; StyleRepositoryModule takes it as its first argument.
 */
package modules

import app.database.dao.ItemDao
import com.elrino.artimindchatbox.data.database.AppDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The style categories DAO.
 */
@Module
@InstallIn(SingletonComponent::class)
object ItemDaoModule {
    @Provides
    @Singleton
    @JvmStatic
    fun provideItemDao(database: AppDatabase): ItemDao = database.getItemDao()
}
