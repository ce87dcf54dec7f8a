package app.repository

import android.content.Context
import com.elrino.artimindchatbox.data.DataManager
import com.elrino.artimindchatbox.data.database.AppDatabase
import usecase.StyleUseCase

fun Context.createStyleRepository(): StyleRepository {
    // Passing applicationContext means an Activity receiver is never handed to the database.
    val database = AppDatabase.getInstance(applicationContext)

    return AlleDorRepository2(
        artStyleDao = database.secondaryDao,
        styleLocalDataSource = DataManager.getStyleModels(),
        categoryArtDao = database.primaryDao,
        useCase = StyleUseCase.getInstance(),
        notificationStyleDao = database.quaternaryDao,
    )
}
