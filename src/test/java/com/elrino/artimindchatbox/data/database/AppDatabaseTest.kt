/*
 * Writes style rows and fashion category and style rows through two DAOs of the shared AppDatabase
 * and reads them back. Each test blocks on Dispatchers.IO, and the tables are emptied before and
 * after every test.
 */
package com.elrino.artimindchatbox.data.database

import app.database.entity.FashionCategory2
import app.database.entity.FashionStyleEntity
import app.database.entity.StyleArt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication())

    // The database is one instance for the whole test run: what an earlier test's screens synced is cleared first.
    @Before
    @After
    fun clear() = runBlocking(Dispatchers.IO) { db.clearAllTables() }

    @Test
    fun stylesAreWrittenAndReadBackByStyleAndCategory() = runBlocking(Dispatchers.IO) {
        val dao = db.getRecordDao()
        // The id 0 is replaced when the row is stored, which is why the comparison below copies
        // found.id; the image map must round-trip unchanged.
        val anime = StyleArt(0, "Anime", "cat-1", "s-anime", mapOf("small" to "https://x/a.png"), "anime", false, true)
        // The second row differs only in name, styleId and categoryId, so the category query below
        // can tell the two apart.
        dao.insertItems(anime, anime.copy(name = "Oil", styleId = "s-oil", categoryId = "cat-2"))

        // findItem looks the row up by styleId, not by the generated id.
        val found = dao.findItem("s-anime")!!
        assertEquals(anime.copy(id = found.id), found)
        // first() takes the flow's current emission and does not wait for later changes.
        assertEquals(listOf("Oil"), dao.observeItemsByGroup("cat-2").first().map { it.name })
        // An unknown styleId returns null rather than throwing.
        assertNull(dao.findItem("missing"))
    }

    @Test
    fun fashionCategoriesComeWithTheirOwnStyles() = runBlocking(Dispatchers.IO) {
        val dao = db.getChangeDao()
        dao.updateRecords(listOf(FashionCategory2("c1", "Suits", true), FashionCategory2("c2", "Dresses", false)))
        dao.updateItems(listOf(
            FashionStyleEntity("f1", "Grey", "c1", "free", mapOf("t" to "u"), "", "male"),
            FashionStyleEntity("f2", "Red", "c2", "premium", emptyMap(), "d", "female")
        ))

        // Each category is paired only with the styles whose category field names it, so f1 goes
        // to c1 and f2 to c2.
        val byCategory = dao.observeStatuses().first().associate { it.category.id to it.styles.map { s -> s.id } }
        assertEquals(mapOf("c1" to listOf("f1"), "c2" to listOf("f2")), byCategory)
        // The enabled flag of c1 must come back true, while c2 was stored false.
        assertEquals(true, dao.observeStatuses().first().first { it.category.id == "c1" }.category.enabled)
    }
}
