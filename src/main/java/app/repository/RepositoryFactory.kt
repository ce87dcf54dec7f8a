/*
 * Builds the StyleRepository used by the app: each call creates a new AlleDorRepository2 wired to
 * three DAOs from the database and to the DataManager and StyleUseCase singletons.
 */
package app.repository

import android.content.Context
import com.elrino.artimindchatbox.data.DataManager
import com.elrino.artimindchatbox.data.database.AppDatabase
import usecase.StyleUseCase

object RepositoryFactory {
    fun createStyleRepository(context: Context): StyleRepository {
        val database = AppDatabase.getDatabase(context.applicationContext)

        return AlleDorRepository2(
            styleAlleDorDao = database.getRecordDao(),
            dataManager = DataManager.getInstance(),
            categoryAlleDorDao = database.getItemDao(),
            useCase = StyleUseCase.getInstance(),
            notificationStyleDao = database.getListDao(),
        )
    }
}
