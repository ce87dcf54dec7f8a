/*
 * Loads the video template list for a country group and plays the first US template on an
 * AudioTimeline. Templates cached in preferences must replace the list shipped with the app.
 */
package com.ixlaro.aivideo.repository

import com.elrino.artimindchatbox.utils.AppPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import playback.AudioTimeline

@RunWith(RobolectricTestRunner::class)
class ListCacheRepoTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun eachRegionLoadsItsShippedTemplatesAndTheyPlayOnTheTimeline() = runBlocking {
        // The country group written here decides which shipped list fetchItems reads.
        AppPreferences.instance.setUserGroupCountry("US")
        val us = ListCacheRepo().fetchItems(app)
        // Items are nullable, so names are read with ?. and the order must match the shipped list.
        assertEquals(listOf("Glow Up", "Before and After", "Dreamy", "Retro TV"), us.map { it?.name })

        val glowUp = us[0]!!.project
        // Photo and non-photo scenes alternate, starting with a non-photo one.
        assertEquals(listOf(false, true, false, true), glowUp.segments.map { it.isPhoto })
        assertEquals("audio/glow_up.mp3", glowUp.assets[0].path)
        val timeline = AudioTimeline()
        timeline.loadSegments(glowUp.segments)
        // 2 + 2.5 + 2 + 3 seconds, less three 600 ms transitions, and the closing millisecond.
        assertEquals(7701L, timeline.totalDuration)
        // The transition belongs to the second segment and is read from it after loading.
        assertEquals("heart", timeline.segments[1].transition().type())

        AppPreferences.instance.setUserGroupCountry("IN")
        // A new repository is created after switching to IN so the US result cannot be reused.
        assertEquals(listOf("Festive", "Magic", "Spotlight"), ListCacheRepo().fetchItems(app).map { it?.name })
    }

    @Test
    fun aListCachedFromRemoteConfigWinsOverTheShippedOne() = runBlocking {
        AppPreferences.instance.setUserGroupCountry("IN")
        // A one-item JSON list with no segments is enough to replace the three shipped India
        // templates.
        AppPreferences.instance.setTemplateVideoIndia("""[{"name":"Cached","project":{"segments":[]}}]""")
        assertEquals(listOf("Cached"), ListCacheRepo().fetchItems(app).map { it?.name })
    }
}
