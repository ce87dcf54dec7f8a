/*
 * Gets ChangeDao from the shared AppDatabase that AppDatabaseModule provides, so this DAO and the
 * others here work on one database.
 */
package modules

import app.database.dao.ChangeDao
import com.elrino.artimindchatbox.data.database.AppDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The fashion categories and styles DAO.
 */
@Module
@InstallIn(SingletonComponent::class)
object ChangeDaoModule {
    @Provides
    @Singleton
    @JvmStatic
    fun provideChangeDao(database: AppDatabase): ChangeDao = database.getChangeDao()
}
