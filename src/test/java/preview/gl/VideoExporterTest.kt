/*
 * Checks the two progress weights that VideoExporter sets from the timeline's length, and that a
 * start with no prepared encoder reports an error. Each exporter gets its own Robolectric
 * activity, a timeline holding one segment of the given seconds, and a studio from the factory.
 * Both exporters share one listener that records each callback as text in one list, so the last
 * checks see the calls of both in order.
 */
package preview.gl

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.runBlocking
import model.SegmentData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import playback.AudioTimeline

@RunWith(RobolectricTestRunner::class)
class VideoExporterTest {
    private val events = mutableListOf<String>()
    private val listener = object : VideoExporter.ExportListener {
        override fun onSuccess() { events += "success" }
        override fun onProgress(progress: Int) { events += "progress $progress" }
        override fun onError() { events += "error" }
        override fun onCancel() { events += "cancel" }
    }

    private fun exporterFor(seconds: Float): VideoExporter {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).get()
        val timeline = AudioTimeline()
        // The segment is loaded inside runBlocking so the timeline is filled before the exporter
        // reads it.
        runBlocking { timeline.loadSegments(arrayListOf(SegmentData(id = "only", duration = seconds))) }
        val studio = VideoStudio.StudioFactory.create(activity) {}
        return VideoExporter(studio, timeline, "preview.mp4", "out.mp4", listener)
    }

    @Test
    fun shortVideosGiveMostOfTheProgressToRendering() {
        val short = exporterFor(6.5f)
        val long = exporterFor(12f)
        // No encoder was prepared, so each start fails once its progress split is set.
        short.start()
        long.start()
        // With 6.5 seconds the pair is 95 and 5; with 12 seconds it is 80 and 20. Each pair adds
        // up to 100.
        assertEquals(95 to 5, short.start to short.progress)
        assertEquals(80 to 20, long.start to long.progress)
        // An exact match, so no progress, success or cancel callback came before either failure.
        assertEquals(listOf("error", "error"), events)
        // After the failure the exporter no longer counts as running.
        assertEquals(false, short.isRunning)
    }
}
