/*
 * Gets ListDao from the shared AppDatabase, for StyleRepositoryModule and any other injection
 * site.
 */
package modules

import app.database.dao.ListDao
import com.elrino.artimindchatbox.data.database.AppDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The notification styles DAO.
 */
@Module
@InstallIn(SingletonComponent::class)
object ListDaoModule {
    @Provides
    @Singleton
    @JvmStatic
    fun provideListDao(database: AppDatabase): ListDao = database.getListDao()
}
