/*
 * Declares the typed DataStore preference keys the app stores values under, each binding a fixed
 * string name to one value type: Boolean flags, Strings, String sets, an Int and a Long. Only the
 * three task-status keys are public, and AppTaskStatusStore reads and writes them; the rest are
 * reachable only inside this object.
 */
package app.taskstatus

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * The string passed to each builder is the name the value is persisted under. Changing that string
 * makes previously saved data read as absent under the new key, while renaming the Kotlin property
 * has no such effect.
 */
object AppDataStoreKeys {
    private val openAppFirstKey: Preferences.Key<Boolean> = booleanPreferencesKey("KEY_OPEN_APP_FIRST")
    private val openLanguageFirstKey: Preferences.Key<Boolean> =
        booleanPreferencesKey("KEY_OPEN_LANGUAGE_FIRST")
    private val languageKey: Preferences.Key<String> = stringPreferencesKey("KEY_LANGUAGE")
    private val firstAskPermissionKey: Preferences.Key<Boolean> =
        booleanPreferencesKey("KEY_FIRST_ASK_PERMISSION")
    private val promptHistoryAnimeAiKey: Preferences.Key<String> =
        stringPreferencesKey("KEY_PROMPT_HISTORY_ANIME_AI")
    private val promptCategoryItemTagsKey: Preferences.Key<Set<String>> =
        stringSetPreferencesKey("KEY_PROMPT_CATEGORY_ITEM_TAGS")
    private val aiAvatarIsGeneratedKey: Preferences.Key<Boolean> =
        booleanPreferencesKey("KEY_AI_AVATAR_IS_GENERATED")
    private val aiAvatarUriKey: Preferences.Key<Set<String>> =
        stringSetPreferencesKey("KEY_AI_AVATAR_URI")
    private val tcmTokenKey: Preferences.Key<String> = stringPreferencesKey("KEY_TCM_TOKEN")
    private val styleAiAnimeKey: Preferences.Key<String> = stringPreferencesKey("KEY_STYLE_AI_ANIME")
    private val tutorialShownKey: Preferences.Key<Boolean> = booleanPreferencesKey("KEY_TUTORIAL_SHOWN")
    private val numberGenerateAiImageKey: Preferences.Key<Int> =
        intPreferencesKey("KEY_NUMBER_GENERATE_AI_IMAGE")
    private val timeGenerateAiImageKey: Preferences.Key<Long> =
        longPreferencesKey("KEY_TIME_GENERATE_AI_IMAGE")
    private val existAvatarPackKey: Preferences.Key<String> =
        stringPreferencesKey("KEY_EXIST_AVATAR_PACK")
    val statusFetchingT2mKey: Preferences.Key<String> =
        stringPreferencesKey("KEY_STATUS_FETCHING_T2M")
    /**
     * The property name and the stored name differ here; only the stored string ties this key to
     * data already saved.
     */
    val statusFetchingAlleDorKey: Preferences.Key<String> =
        stringPreferencesKey("KEY_STATUS_FETCHING_AI_ART")
    val statusFetchingAiFashionKey: Preferences.Key<String> =
        stringPreferencesKey("KEY_STATUS_FETCHING_AI_FASHION")
}
