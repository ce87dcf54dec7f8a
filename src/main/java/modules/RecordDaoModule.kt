/*
 * Gets RecordDao from the shared AppDatabase; StyleRepositoryModule takes it as its third
 * argument.
 */
package modules

import app.database.dao.RecordDao
import com.elrino.artimindchatbox.data.database.AppDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The styles DAO.
 */
@Module
@InstallIn(SingletonComponent::class)
object RecordDaoModule {
    @Provides
    @Singleton
    @JvmStatic
    fun provideRecordDao(database: AppDatabase): RecordDao = database.getRecordDao()
}
