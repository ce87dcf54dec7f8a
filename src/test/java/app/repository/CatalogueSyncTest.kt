/*
 * Syncs catalogues from the StandIn server through three repositories and reads back what landed
 * in Room. Each sync reports TaskStatus values through a callback. sync() collects them and runs
 * the main looper until COMPLETED or ERROR arrives or 20 seconds pass. The service key is set
 * before each test and all tables are cleared after it, so every test starts with an empty
 * database.
 */
package app.repository

import android.os.Looper
import app.analytics2.ModelRegistry
import com.elrino.artimindchatbox.data.database.AppDatabase
import com.elrino.artimindchatbox.utils.AppPreferences
import com.main.coreai.model.TaskStatus
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandIn
import usecase.StyleUseCase

/** The app's repositories fetch the style, inspiration and fashion catalogues from the server stand-in into Room. */
@RunWith(StandIn.Runner::class)
class CatalogueSyncTest {
    /**
     * The Room database is opened from this Robolectric application.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Set before any sync, since the syncs run after this key is stored in preferences.
        AppPreferences.getInstance().setServiceApiKey("service-key")
    }

    @After
    fun clear() = runBlocking(Dispatchers.IO) { AppDatabase.getDatabase(context).clearAllTables() }

    /** Runs the main looper (the sync hops onto it) until the sync reports its end. */
    private fun sync(start: ((TaskStatus) -> Unit) -> Unit): TaskStatus {
        // A thread-safe list, because the callback may run off the test thread while the loop
        // reads it.
        val statuses = CopyOnWriteArrayList<TaskStatus>()
        start { statuses.add(it) }
        val deadline = System.currentTimeMillis() + 20_000
        // Only the latest status is checked: null, meaning nothing has arrived yet, or an
        // intermediate status keeps the loop going until the deadline.
        while (statuses.lastOrNull().let { it != TaskStatus.COMPLETED && it != TaskStatus.ERROR } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // last() throws if no status arrived at all. If the deadline passed, it may return an
        // intermediate status, which fails the caller's equality check.
        return statuses.last()
    }

    @Test
    fun stylesAndReminderStylesGoIntoRoom() = runBlocking {
        val repository = RepositoryFactory.createStyleRepository(context)
        // The sync function is passed unbound from its call, and sync() supplies the status
        // callback.
        assertEquals(TaskStatus.COMPLETED, sync(repository::syncStyles))
        assertEquals(listOf("Anime", "Painting"), repository.observeCategories().first().map { it.name })
        assertEquals(listOf("Soft Anime", "Neon Anime"), repository.observeStylesByCategory("cat-anime").first().map { it.name })
        // Compared as a set, so the order of the styles is not checked.
        assertEquals(setOf("style-oil", "style-anime-soft"), repository.observeStyles().first().map { it.id }.toSet())
    }

    @Test
    fun fashionStylesGoIntoRoomByGender() = runBlocking {
        val repository = AiFashionRepository(AppDatabase.getDatabase(context).getChangeDao(), StyleUseCase.getInstance())
        assertEquals(TaskStatus.COMPLETED, sync(repository::fetchCategories))
        val street = repository.observeFashionCategories().first().single { it.name == "Street" }
        // Each fashion category holds its styles split by gender into two lists.
        assertEquals(listOf("Denim") to listOf("Summer Dress"), street.maleStyles.map { it.name } to street.femaleStyles.map { it.name })
    }

    @Test
    fun inspirationsGoIntoRoomAndTheModelsIntoTheRegistry() = runBlocking {
        val repository = TextToImageRepository(AppDatabase.getDatabase(context).getStoreDao(), StyleUseCase.getInstance())
        assertEquals(TaskStatus.COMPLETED, sync(repository::fetchCategoriesAndStyles))
        assertEquals(listOf("Misty Forest", "Calm Sea"), repository.getInspirationStyleByCateId("insp-nature").first().map { it.name })
        // ModelRegistry is a process-wide object that the sync fills as a side effect.
        assertEquals(listOf("AI Art" to "https://image-api.example/api/v4/image-ai", "Realistic" to "https://image-api.example/api/v4/image-ai"),
            ModelRegistry.models.map { it.name to it.baseUrl })
    }

    @Test
    fun aLostConnectionEndsTheSyncInErrorAndKeepsWhatRoomHeld() = runBlocking {
        val repository = RepositoryFactory.createStyleRepository(context)
        assertEquals(TaskStatus.COMPLETED, sync(repository::syncStyles))
        StandIn.stop()
        // With the server stopped, the second sync ends in ERROR, while the categories from the
        // first sync stay in Room.
        assertEquals(TaskStatus.ERROR, sync(repository::syncStyles))
        assertEquals(listOf("Anime", "Painting"), repository.observeCategories().first().map { it.name })
    }
}
