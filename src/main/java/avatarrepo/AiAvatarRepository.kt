/*
 * Reads and writes avatar session rows through Room's underlying SQLite handle rather than through
 * DAO methods. insertAvatar and the private update helper turn entity fields into ContentValues
 * and write inside runInTransaction. observe wraps a raw query in a Room flow registered on
 * ai_avatar_table. read maps one cursor row back to an AiAvatarEntity, which toExternalModel turns
 * into the model callers receive.
 */
package avatarrepo

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import com.elrino.artimindchatbox.data.database.AppDatabase
import com.elrino.artimindchatbox.data.model.AiAvatarModel
import com.elrino.artimindchatbox.data.model.Gender
import com.elrino.artimindchatbox.data.model.SessionStatus
import com.elrino.artimindchatbox.data.model.toExternalModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import entity.AiAvatarEntity
import entity.AvatarStyle
import java.util.concurrent.Callable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * The avatar sessions kept in the app database's ai_avatar_table (the table AppDatabase creates):
 * gender and status by their names, the styles as JSON. Writes run in Room transactions, so the
 * observed lists follow them.
 */
class AiAvatarRepository @Inject constructor(private val database: AppDatabase) {
    private val gson = Gson()

    /** Adds the session as a new row (id 0 lets the database pick the id) and returns its id. */
    fun insertAvatar(avatar: AiAvatarEntity): Long {
        val values = ContentValues().apply {
            // A nonzero id is written as is, and with CONFLICT_REPLACE an existing row holding
            // that id is replaced rather than rejected.
            if (avatar.id != 0) put("id", avatar.id)
            put("sessionId", avatar.sessionId)
            put("gender", avatar.gender.name)
            put("numImagesEachStyle", avatar.numImagesEachStyle)
            put("status", avatar.status.name)
            // A null style list is stored as SQL NULL, which read turns back into null.
            put("listStyle", avatar.listStyle?.let { gson.toJson(it) })
            put("imageUrl", avatar.imageUrl)
            put("pathOriginalImage", avatar.pathOriginalImage)
            put("isRegen", avatar.isRegen)
        }
        // Returns the new row id, or -1 when the insert fails.
        return database.runInTransaction(Callable {
            database.openHelper.writableDatabase.insert("ai_avatar_table", SQLiteDatabase.CONFLICT_REPLACE, values)
        })
    }

    /**
     * Changes every row with this sessionId; when none matches, nothing is written.
     */
    fun updateStatus(status: SessionStatus, sessionId: String, isRegen: Boolean) {
        update(sessionId, ContentValues().apply {
            put("status", status.name)
            put("isRegen", isRegen)
        })
    }

    /** Keeps the generated images under each style (found by its name, else its id) and marks the session complete. */
    fun saveGenerateResults(sessionId: String, results: Map<String, List<String>>?, listStyle: List<AvatarStyle>?) {
        // The name lookup wins over the id lookup, even when the name maps to an empty list. For a
        // style named Anime with id a1 and results holding only a1, the a1 list is used. With
        // neither key, or with null results, the style gets an empty list. A null listStyle still
        // marks the session complete but clears the column.
        val styles = listStyle?.map { style -> style.copy(images = results?.get(style.name) ?: results?.get(style.id).orEmpty()) }
        update(sessionId, ContentValues().apply {
            put("status", SessionStatus.COMPLETE.name)
            put("listStyle", styles?.let { gson.toJson(it) })
        })
    }

    /**
     * Returns the highest id first, as the whole list.
     */
    fun observeAllAvatars(): Flow<List<AiAvatarModel>> = observe("SELECT * FROM ai_avatar_table ORDER BY id DESC") { it }

    fun observeAvatarBySessionId(sessionId: String): Flow<AiAvatarModel?> =
        observe("SELECT * FROM ai_avatar_table WHERE sessionId = ?", sessionId) { it.firstOrNull() }

    /** The kept session of [id], or null when none is kept under it. */
    suspend fun getAvatarById(id: Int): AiAvatarModel? = withContext(Dispatchers.IO) {
        // Only the first matching row is read, and use closes the cursor on return or on failure.
        database.openHelper.readableDatabase.query("SELECT * FROM ai_avatar_table WHERE id = ?", arrayOf(id))
            .use { cursor -> if (cursor.moveToFirst()) read(cursor).toExternalModel() else null }
    }

    private fun update(sessionId: String, values: ContentValues) {
        database.runInTransaction {
            database.openHelper.writableDatabase.update("ai_avatar_table", SQLiteDatabase.CONFLICT_REPLACE, values, "sessionId = ?", arrayOf(sessionId))
        }
    }

    /**
     * createFlow re-runs the callable whenever Room reports that ai_avatar_table changed. pick
     * then reduces the full row list to what the caller exposes.
     */
    private fun <T> observe(sql: String, vararg args: String, pick: (List<AiAvatarModel>) -> T): Flow<T> =
        CoroutinesRoom.createFlow(database, false, arrayOf("ai_avatar_table"), Callable {
            database.openHelper.readableDatabase.query(sql, args).use { cursor ->
                pick(generateSequence { if (cursor.moveToNext()) read(cursor).toExternalModel() else null }.toList())
            }
        })

    private fun read(cursor: Cursor): AiAvatarEntity {
        fun column(name: String) = cursor.getColumnIndexOrThrow(name)
        fun text(name: String) = column(name).let { if (cursor.isNull(it)) null else cursor.getString(it) }
        return AiAvatarEntity(
            id = cursor.getInt(column("id")),
            sessionId = text("sessionId"),
            gender = Gender.valueOf(text("gender")!!),
            numImagesEachStyle = column("numImagesEachStyle").let { if (cursor.isNull(it)) null else cursor.getInt(it) },
            status = SessionStatus.valueOf(text("status")!!),
            listStyle = text("listStyle")?.let { gson.fromJson<List<AvatarStyle>>(it, object : TypeToken<List<AvatarStyle>>() {}.type) },
            imageUrl = text("imageUrl"),
            pathOriginalImage = text("pathOriginalImage"),
            isRegen = cursor.getInt(column("isRegen")) != 0
        )
    }
}
