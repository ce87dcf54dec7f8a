package datastore

import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.taskstatus.AppDataStoreKeys
import com.main.coreai.model.TaskStatus
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * What the style screens and the avatar flow keep in the app's DataStore: the status of the style
 * sync (the key AppTaskStatusStore keeps it under), and the avatar session: the picked photos, the
 * device token, the session id, the bought pack and whether avatars were made.
 */
class AvatarDataStore @Inject constructor(private val dataStore: DataStore<Preferences>) {

    private fun <T> read(key: Preferences.Key<T>): Flow<T?> = dataStore.data.map { it[key] }.distinctUntilChanged()

    private suspend fun <T> write(key: Preferences.Key<T>, value: T) {
        dataStore.edit { it[key] = value }
    }

    fun getTaskStatus(): Flow<TaskStatus> =
        read(AppDataStoreKeys.statusFetchingAlleDorKey).map { TaskStatus.valueOf(it ?: TaskStatus.IDLE.name) }

    fun observeTaskStatus(): Flow<TaskStatus> = getTaskStatus()

    fun taskStatusFlow(): Flow<TaskStatus> = getTaskStatus()

    suspend fun saveTaskStatus(status: TaskStatus) = write(AppDataStoreKeys.statusFetchingAlleDorKey, status.name)

    suspend fun updateTaskStatus(status: TaskStatus) = saveTaskStatus(status)

    fun aiAvatarCreatedFlow(): Flow<Boolean> = read(AVATAR_CREATED).map { it ?: false }

    fun avatarFlag(): Flow<Boolean> = aiAvatarCreatedFlow()

    fun observeAvatarFlag(): Flow<Boolean> = aiAvatarCreatedFlow()

    suspend fun setAiAvatarCreated(created: Boolean) = write(AVATAR_CREATED, created)

    fun getUriList(): Flow<List<Uri>?> = read(PICKED_PHOTOS).map { uris -> uris?.map(Uri::parse) }

    val selectedImages: Flow<List<Uri>?>
        get() = getUriList()

    fun getPhotoPicked(): Flow<List<Uri>> = getUriList().map { it.orEmpty() }

    /** The first picked photo, the one the avatar server starts from. */
    val defaultImagePath: Flow<String?>
        get() = getUriList().map { it?.firstOrNull()?.toString() }

    suspend fun saveUriList(uriList: List<Uri>) = write(PICKED_PHOTOS, uriList.map(Uri::toString).toSet())

    fun observeFcmToken(): Flow<String> = read(DEVICE_TOKEN).map { it.orEmpty() }

    suspend fun saveFcmToken(token: String) = write(DEVICE_TOKEN, token)

    suspend fun saveSessionId(sessionId: String) = write(SESSION_ID, sessionId)

    fun purchasedPackIdFlow(): Flow<String?> = read(PURCHASED_PACK)

    fun purchasePackFlow(): Flow<String?> = purchasedPackIdFlow()

    suspend fun savePurchasedPackId(packId: String) = write(PURCHASED_PACK, packId)

    private companion object {
        val AVATAR_CREATED = booleanPreferencesKey("KEY_AI_AVATAR_IS_GENERATED")
        val PICKED_PHOTOS = stringSetPreferencesKey("KEY_AI_AVATAR_URI")
        val DEVICE_TOKEN = stringPreferencesKey("KEY_TCM_TOKEN")
        val PURCHASED_PACK = stringPreferencesKey("KEY_EXIST_AVATAR_PACK")
        val SESSION_ID = stringPreferencesKey("KEY_AI_AVATAR_SESSION_ID")
    }
}
