/*
 * Binds the DataManager interface to a new DataManagerImpl, so injection sites depend only on the
 * interface.
 */
package modules

import com.elrino.artimindchatbox.data.DataManager
import com.elrino.artimindchatbox.data.DataManagerImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The style data manager.
 */
@Module
@InstallIn(SingletonComponent::class)
object DataManagerModule {
    @Provides
    @Singleton
    @JvmStatic
    fun provideDataManager(): DataManager = DataManagerImpl()
}
