/*
 * Loads three segments into an AudioTimeline before each test and checks their times, transitions,
 * seeking, appending, clearing and captions. Worked times come from segment durations shortened by
 * each transition's overlap.
 */
package playback

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.media3.ShaderAssets
import effects.MixEffect
import effects.TransformEffect
import kotlinx.coroutines.runBlocking
import model.SegmentData
import model.Trim
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AudioTimelineTest {
    /**
     * JUnit creates a new instance per test, so each test starts from its own timeline.
     */
    private val timeline = AudioTimeline()

    @Before
    fun loadThreeSegments() = runBlocking {
        // Resources are given to ShaderAssets before any segment is loaded.
        ShaderAssets.instance.setResources(RuntimeEnvironment.getApplication().resources)
        // Durations are 4, 3 and 2 seconds, each with a 500 ms trim start.
        timeline.loadSegments(arrayListOf(
            SegmentData(id = "a", duration = 4f, trim = Trim(start = 500), transition = "wind"),
            SegmentData(id = "b", duration = 3f, trim = Trim(start = 500), transition = "heart"),
            SegmentData(id = "c", duration = 2f, trim = Trim(start = 500), transition = "luma"),
        ))
    }

    @Test
    fun segmentsOverlapByTheirTransitionAndTheLastEndsTheTimeline() {
        val segments = timeline.segments
        // a runs 0 to 4000; b starts 500 earlier at 3500 and runs 3000 to 6500; c starts at 6000
        // and ends at 8000. The total is the last end plus one.
        assertEquals(listOf(0L to 4000L, 3500L to 6500L, 6000L to 8000L), segments.map { it.start to it.end })
        assertEquals(8001L, timeline.totalDuration)

        val first = segments[0].transition()
        assertEquals("wind", first.type())
        // The transition lasts 500 ms, the same as the overlap with the next segment.
        assertEquals(500L, first.duration())
        assertNotNull(first.texture())
        // The last picture leads nowhere: no next texture and no transition time.
        assertNull(segments[2].transition().texture())
        assertEquals(-1L, segments[2].transition().duration())
    }

    @Test
    fun appendedSegmentsGiveTheFormerLastItsOwnTransitionBack() = runBlocking {
        // A second load appends d after c instead of replacing the list: d starts at 8000 - 500 =
        // 7500 and ends 1000 later at 8500.
        timeline.loadSegments(arrayListOf(SegmentData(id = "d", duration = 1f, trim = Trim(start = 500))))
        assertEquals(listOf(6000L to 8000L, 7500L to 8500L), timeline.segments.drop(2).map { it.start to it.end })
        // c, no longer last, now has a 500 ms transition instead of -1.
        assertEquals(500L, timeline.segments[2].transition().duration())
        assertEquals(8501L, timeline.totalDuration)
    }

    @Test
    fun aClearedTimelinePlaysTheFewerSegmentsLoadedAfterIt() {
        // A position inside the old segments is set first, and clear must drop both it and the old
        // segments.
        timeline.seekTo(7000)
        timeline.clear()
        runBlocking { timeline.loadSegments(arrayListOf(SegmentData(id = "d", duration = 10f))) }
        timeline.play()
        // Playback advances by posted main-looper tasks, and three of them are run one by one.
        repeat(3) { shadowOf(Looper.getMainLooper()).runOneTask() }
        assertEquals("d", timeline.getCurrentSegment()?.id)
        // Stopping ends the posted playback ticks within this test.
        timeline.stop()
    }

    @Test
    fun seekingInsideAnOverlapKeepsTheEarlierSegmentAndStops() {
        // 3700 lies in the 3500 to 4000 overlap, so a stays current and b is next.
        timeline.seekTo(3700)
        assertEquals("a", timeline.getCurrentSegment()?.id)
        assertEquals("b", timeline.getNextSegment()?.id)
        // At 7000 only c covers the position, since b ended at 6500; c is last, so there is no
        // next segment.
        timeline.seekTo(7000)
        assertEquals("c", timeline.getCurrentSegment()?.id)
        assertNull(timeline.getNextSegment())
        // 8001 - 7995 = 6 ms, which is inside the 10 ms window.
        timeline.seekTo(7995)
        // Within 10 ms of the end the position snaps to the end.
        assertEquals(8001L, timeline.position)
        // Snapping to the end also stops playback.
        assertEquals(PlaybackState.STOP, timeline.state)
    }

    @Test
    fun captionsShowWhileThePositionIsInsideThemWithTheirTrackEffect() {
        // The second argument is the track, and the effect follows it: track 0 gives MixEffect and
        // track 1 gives TransformEffect.
        timeline.addCaption("flash", 0, 1000, 2000)
        timeline.addCaption("zoom", 1, 1500, 3000)
        // At 1000 flash has just started, and zoom does not start until 1500.
        timeline.seekTo(1000)
        assertEquals(listOf("flash"), timeline.getActiveCaptions().map { it.id })
        // At 2000 both captions are active, so flash's end time counts as inside it.
        timeline.seekTo(2000)
        val active = timeline.getActiveCaptions()
        assertEquals(listOf("flash", "zoom"), active.map { it.id })
        assertTrue(active[0].effect() is MixEffect)
        assertTrue(active[1].effect() is TransformEffect)
    }
}
