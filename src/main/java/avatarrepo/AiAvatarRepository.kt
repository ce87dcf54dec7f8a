package avatarrepo

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.elrino.artimindchatbox.data.database.AppDatabase
import com.google.gson.Gson
import entity.AiAvatarEntity
import javax.inject.Inject

/**
 * The avatar sessions kept in the app database's ai_avatar_table (the table AppDatabase creates):
 * gender and status by their names, the styles as JSON.
 */
class AiAvatarRepository @Inject constructor(private val database: AppDatabase) {

    /** Adds the session as a new row (id 0 lets the database pick the id) and returns its id. */
    fun insertAvatar(avatar: AiAvatarEntity): Long {
        val values = ContentValues().apply {
            if (avatar.id != 0) put("id", avatar.id)
            put("sessionId", avatar.sessionId)
            put("gender", avatar.gender.name)
            put("numImagesEachStyle", avatar.numImagesEachStyle)
            put("status", avatar.status.name)
            put("listStyle", avatar.listStyle?.let { Gson().toJson(it) })
            put("imageUrl", avatar.imageUrl)
            put("pathOriginalImage", avatar.pathOriginalImage)
            put("isRegen", avatar.isRegen)
        }
        return database.openHelper.writableDatabase.insert("ai_avatar_table", SQLiteDatabase.CONFLICT_REPLACE, values)
    }
}
