/*
 * Lays audio segments end to end on one millisecond timeline, with overlay clips and captions, and
 * plays it with a ticker on the main looper. loadSegments scales durations by 1000, and
 * recalculateOffsets assigns each segment's start and end and sets totalDuration. play() posts the
 * ticker, which derives position from elapsed wall-clock time, advances currentIndex, syncs tracks
 * and reports progress until position passes totalDuration. seekTo and the beginRestore/endRestore
 * pair move position and currentIndex while stopping tracks.
 */
package playback

import android.os.Handler
import android.os.Looper
import media.AudioClip
import media.AudioSegment
import media.Caption
import model.SegmentData
import model.Trim
import time.TimeConverter

class AudioTimeline {
    var listener: PlaybackListener? = null
        private set
    private val handler = Handler(Looper.getMainLooper())

    // Data
    var segments = mutableListOf<AudioSegment>()
        private set
    var tracks = mutableListOf<AudioClip>()
        private set
    private var captions = mutableListOf<Caption>()
    // The last segment's own trim, which recalculateOffsets replaces while it is last
    private val lastTrim = Trim()

    // State
    var state = PlaybackState.STOP
        private set
    /**
     * Index of the segment under position. The ticker and updatePosition only move it forward, and
     * seekTo may set any index. clear resets it to 0, as does play when rewinding.
     */
    private var currentIndex: Int = 0
    private var aspectRatio: AspectRatio = AspectRatio.RATIO_4_5
    var restoring = false
        private set
    /**
     * Wall-clock millis at play(). With startPosition it gives position = startPosition + elapsed,
     * e.g. 2000 + 300 ms = 2300.
     */
    private var startTime = 0L
    private var startPosition: Long = 0
    var position: Long = 0
        private set
    private var savedPosition: Long = 0
    var totalDuration: Long = 0
        private set

    private val ticker = object : Runnable {
        override fun run() {
            if (state == PlaybackState.PLAYING) {
                // Обновляем границы текущего сегмента
                if (segments.isEmpty()) return // Защита от пустого списка

                val currentSegment = segments[currentIndex]
                val isInSegmentBounds =
                    position >= (currentSegment.end - currentSegment.trim.start) && position < currentSegment.end

                // Если позиция вышла за пределы сегмента и есть следующий - переходим к нему
                // или если позиция вышла за границы всех сегментов - останавливаем воспроизведение
                if (!isInSegmentBounds || currentIndex >= segments.lastIndex) {
                    // Moves at most one segment per tick, and only once position is strictly past
                    // the current end.
                    if (position > currentSegment.end && currentIndex < segments.lastIndex) {
                        currentIndex++
                    } else if (position > totalDuration) {
                        stop()
                        listener?.onStop()
                    }
                }

                // Computed after the bounds check, so that check sees the previous tick's
                // position.
                position = startPosition + (System.currentTimeMillis() - startTime)

                // Оповещаем слушателя о прогрессе
                listener?.onProgress(position)

                // Обновляем дорожки если нужно
                if (state == PlaybackState.PLAYING) {

                    updateTracks(position)
                }
            }
            // The ticker goes on while playing; a stop() in this tick ends it.
            if (state == PlaybackState.PLAYING) handler.postDelayed(this, 0)
        }
    }

    fun setPlaybackListener(listener: PlaybackListener?) {
        this.listener = listener
    }

    /**
     * Appends rather than replaces. The old last segment first gets back the trim stashed in
     * lastTrim, since it stops being last. Only duration and trim.end are multiplied by 1000, e.g.
     * duration 2.5 becomes 2500.
     */
    suspend fun loadSegments(segmentsData: ArrayList<SegmentData>) {
        segments.lastOrNull()?.trim?.apply { start = lastTrim.start; end = lastTrim.end }
        segmentsData.forEach { segmentData ->
            segments.add(
                AudioSegment(
                    id = segmentData.id,
                    title = segmentData.name,
                    clip = segmentData.clip,
                    duration = (segmentData.duration * 1000f).toLong(),
                ).apply {
                    segmentData.trim?.let { segmentTrim ->
                        trim.start = segmentTrim.start
                        trim.end = (segmentTrim.end * 1000f).toLong()
                    }
                }
            )
        }
        recalculateOffsets()
    }

    /**
     * Places each segment at the running offset, with end = start + duration, then grows the
     * offset by duration minus trim.start. The last segment's trim moves to lastTrim and becomes
     * start -1, end 0. Example: with durations 3000 and 2000 and a first trim.start of 500, the
     * spans are 0..3000 and 2500..4500, and totalDuration is 2500 + 2001 = 4501.
     */
    private suspend fun recalculateOffsets() {
        var currentOffset = 0L
        segments.forEachIndexed { index, segment ->
            // Пересчитываем базовые смещения с учетом обрезки предбуферов

            if (index < segments.lastIndex) {
                val next = segments[index + 1]
                segment.nextClip = next.clip
            } else {
                segment.nextClip = null
                lastTrim.start = segment.trim.start
                lastTrim.end = segment.trim.end
                segment.trim.start = -1
                segment.trim.end = 0
            }

            val duration = segment.duration
            segment.start = currentOffset
            segment.end = (currentOffset + duration)
            currentOffset += duration - segment.trim.start
        }

        // Обновляем общую длительность
        totalDuration = currentOffset
    }

    fun addTracks(
        vararg listAudioItem: AudioClip
    ) {
        listAudioItem.forEach {
            tracks.add(it)
        }
    }

    fun addCaption(id: String, index: Long, start: Long, end: Long) {
        captions.add(Caption(id, 0, start, end, TimeConverter.convert(index)))
    }

    /**
     * Leaves position and totalDuration unchanged; currentIndex goes back to the first segment.
     */
    fun clear() {
        segments.clear()
        currentIndex = 0
        captions.clear()
        tracks.forEach { it.release() }
        tracks.clear()
    }

    /**
     * Saves position and seeks to 0, which stops tracks; endRestore later seeks back to the saved
     * value.
     */
    fun beginRestore() {
        restoring = true
        savedPosition = position
        seekTo(0)
        releaseTracks()
    }

    fun updatePosition(pos: Long) {
        position = pos
        val currentSegment = segments[currentIndex]
        if (position > currentSegment.end && currentIndex < segments.size - 1) {
            currentIndex++
        }
    }

    /**
     * position is assigned first, so it holds savedPosition even if seekTo returns early during a
     * seek.
     */
    fun endRestore() {
        position = savedPosition
        restoring = false
        seekTo(savedPosition)
    }

    fun getCurrentSegment(): AudioSegment? {
        if (segments.size > currentIndex) {
            return segments[currentIndex]
        }
        return null
    }

    fun getNextSegment(): AudioSegment? {
        if (currentIndex < segments.size - 1 && currentIndex >= 0) {
            return segments[currentIndex + 1]
        }
        return null
    }

    /**
     * Keeps captions whose inclusive start..end holds position, except one ending exactly where
     * the current segment starts. For example, a caption of 1000..2000 at position 2000 is skipped
     * when the segment starts at 2000.
     */
    fun getActiveCaptions(): List<Caption> {
        val list = mutableListOf<Caption>()
        captions.forEach { c ->
            if (c.start <= position && position <= c.end) {
                val segment: AudioSegment? = getCurrentSegment()
                if (segment != null && c.end == segment.start) {
                    return@forEach
                }
                list
                    .add(c)
            }
        }
        return list
    }

    /**
     * At or past totalDuration it rewinds to 0 and calls onRestart. Removing callbacks first
     * leaves one ticker queued.
     */
    fun play() {
        if (state == PlaybackState.PLAYING) return
        if (position >= totalDuration) {
            position = 0L
            currentIndex = 0
            listener?.onRestart()
        }
        state = PlaybackState.PLAYING
        startPosition = position
        startTime = System.currentTimeMillis()

        handler.removeCallbacks(ticker)
        handler.postDelayed(ticker, 0)
    }

    /**
     * Stops tracks and the ticker but does not call onStop; only the ticker does.
     */
    fun stop() {
        if (state != PlaybackState.PLAYING) return
        state = PlaybackState.STOP
        releaseTracks()
        handler.removeCallbacks(ticker)
    }

    /**
     * Ignored while already SEEKING. Positions within 10 ms of the end, or beyond it, snap to
     * totalDuration. currentIndex becomes the first segment whose inclusive span holds the
     * position, else it stays. State ends as STOP, so a seek during playback ends the ticker loop.
     */
    fun seekTo(pos: Long) {
        if (state == PlaybackState.SEEKING) return
        state = PlaybackState.SEEKING


        var newPosition = pos
        // Округляем позицию до ближайшего значения
        if (totalDuration - pos < 10) {
            newPosition = totalDuration
        }

        releaseTracks()

        for (i in segments.indices) {
            val segment = segments[i]
            if (newPosition <= segment.end && segment.start <= newPosition) {
                currentIndex = i
                break
            }
        }

        state = PlaybackState.STOP
        position = newPosition
    }

    /**
     * Tracks whose inclusive start..end holds newPosition are seeked to it on every call; the rest
     * are stopped.
     */
    fun updateTracks(newPosition: Long) {
        // Синхронизируем дорожки
        if (tracks.isEmpty()) return
        tracks.forEach { track ->
            if (newPosition in track.start..track.end) {
                track.seekTo(newPosition)
            } else {
                track.stop()
            }
        }
    }

    private fun releaseTracks() {
        if (tracks.isEmpty()) return
        tracks.forEach { track ->
            track.stop()
        }
    }
}
