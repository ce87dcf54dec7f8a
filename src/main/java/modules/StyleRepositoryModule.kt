/*
 * Assembles AlleDorRepository2 as the app's StyleRepository from three DAOs, the DataManager and
 * StyleUseCase, each supplied by its own module in this package.
 */
package modules

import app.database.dao.ItemDao
import app.database.dao.ListDao
import app.database.dao.RecordDao
import app.repository.AlleDorRepository2
import app.repository.StyleRepository
import com.elrino.artimindchatbox.data.DataManager
import usecase.StyleUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The style catalogue repository, on the style tables and the style use case.
 */
@Module
@InstallIn(SingletonComponent::class)
object StyleRepositoryModule {
    @Provides
    @Singleton
    @JvmStatic
    fun provideStyleRepository(itemDao: ItemDao, dataManager: DataManager, recordDao: RecordDao, listDao: ListDao, useCase: StyleUseCase): StyleRepository = AlleDorRepository2(itemDao, dataManager, recordDao, listDao, useCase)
}
