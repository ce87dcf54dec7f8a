/*
 * Renders a timeline to an H.264 MP4 frame by frame and then adds its audio. prepareEncoder must
 * run first: it creates the MediaCodec encoder, its input Surface and the MediaMuxer writing
 * pathPreview. start binds a studio display to that surface, steps the timeline through its frames
 * and drains encoded output into the muxer. It then either copies pathPreview to pathPro when
 * there are no audio tracks, or runs FFmpeg to mix the tracks in. Progress reaches the listener in
 * two phases: rendering climbs to start, and the final step fills the remaining share.
 */
package preview.gl

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.Surface
import app.media3.Logger
import app.media3.MediaCodecUtils
import encoding.FfmpegListener
import encoding.FfmpegTask
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import playback.AudioTimeline

class VideoExporter(
    private val studio: VideoStudio,
    private val previewManager: AudioTimeline,
    private val pathPreview: String,
    private val pathPro: String,
    private val listener: ExportListener?
) {

    /**
     * Receives percentage progress and the outcome of an export.
     */
    interface ExportListener {
        fun onSuccess()

        fun onProgress(progress: Int)

        fun onError()

        fun onCancel()
    }

    private val mimeType: String = "video/avc"

    private var framePerSecond: Int = 30
    private var width: Int = 854
    private var height: Int = 480
    private var bitRate: Int = 2000000

    /**
     * Key frame interval in seconds, passed as KEY_I_FRAME_INTERVAL.
     */
    private var keyFrame: Int = 1
    private var muxerStarted: Boolean = false
    /**
     * Stays -1 until the encoder reports its output format and the track is added to the muxer.
     */
    private var trackIndex: Int = -1
    var isCancelled: Boolean = false
    var isRunning: Boolean = false

    /**
     * start is the percentage reached when frame rendering ends, and progress is the share left
     * for the copy or FFmpeg step. The two add up to 100: 80 plus 20 by default, or 95 plus 5 for
     * timelines under ten seconds.
     */
    var start: Int = 80
        private set
    var progress: Int = 20
        private set

    /**
     * Frame count, fixed at construction from the timeline length in milliseconds: 5000 ms at 30
     * fps gives 150.
     */
    private val frames: Long = framePerSecond * previewManager.totalDuration / 1000

    private var encoder: MediaCodec? = null
    private lateinit var surface: Surface
    private var muxer: MediaMuxer? = null
    private var bufferInfo: MediaCodec.BufferInfo = MediaCodec.BufferInfo()

    /**
     * Set by buildAudioArgs; a value of zero makes exportWithFFmpeg copy the file instead of
     * running FFmpeg.
     */
    private var audioTracks = 0
    private val ffmpeg: ArrayList<String> = arrayListOf()

    /**
     * Rounds up to a multiple of 16: 854 becomes 864 (53 * 16 + 16), while 480 stays 480.
     */
    private fun alignTo16(input: Int): Int {
        return if (input % 16 > 0) {
            input / 16 * 16 + 16
        } else {
            input
        }
    }

    private fun getEncoderFormat(): MediaFormat {
        val format = MediaFormat.createVideoFormat(mimeType, width, height)
        format.setInteger(
            MediaFormat.KEY_COLOR_FORMAT,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
        )
        // The bit rate is width * height * 3, which gives 1,229,760 for 854 x 480.
        format.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 3)
        format.setInteger(MediaFormat.KEY_FRAME_RATE, framePerSecond)
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, keyFrame)
        Logger.logDebug("format=$format")
        return format
    }

    private fun getTimeStampNanos(frameIndex: Long): Long {
        // Presentation time of a frame in nanoseconds: frame 45 at 30 fps is 1,500,000,000.
        return frameIndex * 1000000000L / framePerSecond
    }

    /**
     * Must be called before start, which reads the lateinit surface created here. On any failure
     * the partly built encoder and muxer are released and the exception is rethrown.
     */
    fun prepareEncoder() {
        try {
            bufferInfo = MediaCodec.BufferInfo()
            val format = getEncoderFormat()

            val encoder: MediaCodec = MediaCodec.createEncoderByType(mimeType)
            this.encoder = encoder
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            surface = encoder.createInputSurface()
            encoder.start()
            muxer =
                MediaMuxer(pathPreview, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            // Reset so that the first INFO_OUTPUT_FORMAT_CHANGED from this encoder can add a track
            // and start the muxer.
            muxerStarted = false
            trackIndex = -1
        } catch (e: Exception) {
            Logger.logDebug("Create $e")
            releaseEncoder()
            throw e
        }
    }

    fun releaseEncoder() {
        try {
            // The muxer is stopped and released before the encoder. If stop throws because the
            // muxer never started, the finally block still releases it, and the exception is only
            // logged, so the encoder is released too.
            muxer?.apply {
                try {
                    stop()
                } finally {
                    release()
                    muxer = null
                }
            }
        } catch (e: Exception) {
            Logger.logDebug("Release error : $e")
        }
        try {
            encoder?.apply {
                try {
                    stop()
                } finally {
                    release()
                    encoder = null
                }
            }
        } catch (e: Exception) {
            Logger.logDebug("Release error : $e")
        }
    }

    /**
     * Moves the encoded output that is ready into the muxer. With endOfStream false it returns as
     * soon as the encoder has nothing ready. With true it signals end of input and keeps polling,
     * 10 ms per dequeue, until a buffer carries the end-of-stream flag.
     */
    private fun drainEncoder(endOfStream: Boolean) {
        val encoderLoc = encoder ?: return
        if (endOfStream) {
            encoderLoc.signalEndOfInputStream()
        }
        while (true) {
            when (val encoderStatus = encoderLoc.dequeueOutputBuffer(bufferInfo, 10000)) {
                MediaCodec.INFO_TRY_AGAIN_LATER -> {
                    if (!endOfStream) {
                        return
                    } else {
                        Logger.logDebug("no output available, spinning to await EOS")
                    }
                }

                MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED -> {
                }

                // The muxer can only take a track once the encoder's real output format is known,
                // so it is started here, once; a second format change throws.
                MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                    if (muxerStarted) {
                        throw RuntimeException("format changed twice")
                    }
                    val newFormat = encoderLoc.outputFormat
                    trackIndex = muxer!!.addTrack(newFormat)
                    muxer!!.start()
                    muxerStarted = true
                }

                else -> {
                    if (encoderStatus < 0) {
                        Logger.logDebug("unexpected result from encoder.dequeueOutputBuffer: $encoderStatus")
                    } else {
                        val encodedData = MediaCodecUtils.getOutputBuffer(encoderLoc, encoderStatus)
                            ?: throw RuntimeException("encoderOutputBuffer $encoderStatus was null")
                        // Codec config data reaches the muxer through the output format, so such
                        // buffers get size zero and are not written.
                        if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
                            Logger.logDebug("ignoring BUFFER_FLAG_CODEC_CONFIG")
                            bufferInfo.size = 0
                        }
                        if (bufferInfo.size != 0) {
                            if (!muxerStarted) {
                                throw RuntimeException("muxer hasn't started")
                            }
                            // Limits the buffer to the valid bytes that bufferInfo describes
                            // before it is handed to the muxer.
                            encodedData.position(bufferInfo.offset)
                            encodedData.limit(bufferInfo.offset + bufferInfo.size)
                            muxer!!.writeSampleData(trackIndex, encodedData, bufferInfo)
                        }
                        // Every dequeued buffer goes back to the codec, whether it was written or
                        // not, so the codec can reuse it.
                        encoderLoc.releaseOutputBuffer(encoderStatus, false)
                        if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                            if (!endOfStream) {
                                Logger.logDebug("reached end of stream unexpectedly")
                                break
                            } else {
                                Logger.logDebug("end of stream reached")
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    // Builds the FFmpeg arguments that mix every timeline audio track into the encoded video
    private fun buildAudioArgs(dataSource: String, output: String, duration: Int) {
        val videoInput = arrayListOf<String>()

        var filter = ""
        var blendId = ""
        var track = 0
        audioTracks = previewManager.tracks.size
        ffmpeg.clear()

        // Input 0 is the rendered video, so the audio inputs are numbered from 1 to match their -i
        // positions.
        for (model in previewManager.tracks) {
            track++

            val audioDuration = ((model.end - model.start) * model.speed).toLong()

            val tempo: String = buildTempoFilter(model.speed)

            // Each track is trimmed to its source length, its timestamps are reset, its tempo is
            // changed, and it is delayed to its timeline start on both channels and labelled e<n>.
            // For a clip from 1000 to 4000 ms at speed 1.5, 4500 ms of source are kept, atempo=1.5
            // plays them in 3000 ms, and adelay=1000|1000 places them at 1 s.
            filter += "[$track:a]atrim=start=${0}ms:end=${audioDuration}ms," +
                      "asetpts=PTS-STARTPTS[b$track];[b$track]" +
                      tempo +
                       "[c$track];[c$track]" +
                      "adelay=${model.start}|${model.start}[d$track];[d$track]" +
                      "volume=${1.0}[e$track];"
            blendId += "[e$track]"

            videoInput.add("-i")
            videoInput.add(model.path)
        }

        // The video stream is copied without re-encoding, mixed with the audio labels, and cut
        // with -t to the timeline length: 5000 ms becomes 5.0 seconds.
        val audioSettings = arrayOf(
            "-i", dataSource, "-filter_complex",
            "$filter${blendId}amix=inputs=${audioTracks}[audio]",
            "-map", "0:v", "-map", "[audio]",
            "-t", (duration / 1000.0).toString(),
            "-codec:v", "copy", output
        )

        ffmpeg.addAll(arrayListOf(*audioSettings))
        // Inserting at index 2 puts the track inputs right after "-i dataSource", so they are
        // numbered 1, 2 and so on, as the filter expects.
        ffmpeg.addAll(2, videoInput)
    }

    private fun buildTempoFilter(speed: Float) : String {
        // A speed above 2 is split into two atempo stages: 3.0 gives atempo=2.0,atempo=1.5.
        if (speed > 2) {
            return "atempo=2.0,atempo=${(speed / 2.0)}"
        } else {
            return "atempo=${speed}"
        }
    }

    private fun exportWithFFmpeg(audioTracks: Int, ffmpeg: List<String>, duration: Int) {
        // Without audio tracks the rendered preview file is copied to pathPro in 1 KB chunks;
        // otherwise FFmpeg writes pathPro from the arguments built earlier.
        if (audioTracks == 0) {
            var fin: FileInputStream? = null
            var fout: FileOutputStream? = null
            try {
                val destination = File(pathPro)
                if (!destination.exists()) {
                    destination.createNewFile()
                }

                val source = File(pathPreview)
                fin = FileInputStream(source)
                fout = FileOutputStream(File(pathPro))

                val buf = ByteArray(1024)
                var i: Int
                var sum = 0L
                while (fin.read(buf).also { i = it } > 0) {
                    fout.write(buf, 0, i)
                    sum += i.toLong()
                    // Maps the copied bytes onto the last phase and caps the result at 100: with
                    // start 80 and progress 20, half the file copied reports 90.
                    var progress =
                        (start.toLong() + progress.toLong() * sum / source.length()).toInt()
                    if (progress > 100) {
                        progress = 100
                    }
                    Logger.logDebug("download progress : $progress")
                    listener?.onProgress(progress)
                }
                // Reported on the main thread, where the FFmpeg branch reports it too.
                Handler(Looper.getMainLooper()).post { listener?.onSuccess() }
            } catch (e: Exception) {
                e.printStackTrace()
                listener?.onError()
                Logger.logDebug("Copy file error : $e")
            } finally {
                fin?.close()
                fout?.close()
                // Cleared whether the copy succeeded or failed.
                isRunning = false
            }
        } else {
            Logger.logDebug(ffmpeg.joinToString(" "))

            // Later progress is reported only once it passes the rendering phase's final value and
            // stays under 101.
            val last: Int = start
            val ffmpegTask: FfmpegTask = FfmpegTask()
            ffmpegTask.setListener(object : FfmpegListener {
                override fun onCancel() {
                    Logger.logDebug("onFFmpegCancel")
                    listener?.onCancel()
                }

                override fun onStart() {
                    Logger.logDebug("onFFmpegStart")
                    listener?.onProgress(start)
                }

                override fun onFailed(message: String) {
                    Logger.logDebug("onFFmpegFailed : $message")
                    isRunning = false
                    listener?.onError()
                }

                override fun onProgress(value: Int?) {
                    Logger.logDebug("onFFmpegProgress : $value")
                    // value / duration scales the remaining share: a value of 2500 against a
                    // duration of 5000, with start 80 and progress 20, gives 90.
                    val progress = (start + progress * value!! / duration).toInt()
                    if (last + 1 <= progress && progress < 101) {
                        listener?.onProgress(progress)
                    }
                    // Cancellation is noticed only when FFmpeg reports progress.
                    if (isCancelled) {
                        ffmpegTask.cancel(true)
                        ffmpegTask.stopProcess()
                    }
                }

                override fun onSucceed(output: String) {
                    Logger.logDebug("onFFmpegSucceed")
                    isRunning = false
                    listener?.onProgress(100)
                    listener?.onSuccess()
                }
            }).execute(ffmpeg.toTypedArray())
        }
    }

    /**
     * The encoder format is built from these values in prepareEncoder, so a size set afterwards
     * changes only the display size that start configures.
     */
    fun setSize(width: Int, height: Int) {
        this.width = alignTo16(width)
        this.height = alignTo16(height)
    }

    fun start() {
        try {
            Logger.logDebug("MuxHandler: started")
            isRunning = true
            // Short timelines give rendering 95 of the 100 percent.
            if (previewManager.totalDuration < 10000) {
                start = 95
                progress = 5
            }

            val startTime = System.currentTimeMillis()
            // A second display renders into the encoder's input surface, so each drawn frame
            // becomes encoder input.
            val encoderDisplay = studio.createDisplay()
            encoderDisplay.setInputSurface(surface)
            studio.configureDisplay(
                Size(width, height),
                encoderDisplay
            )

            // Built before rendering, so audioTracks is known when the final step chooses between
            // the copy and FFmpeg.
            buildAudioArgs(pathPreview, pathPro, previewManager.totalDuration.toInt())

            studio.exportFrames {
                previewManager.beginRestore()

                // Frame i moves the timeline to totalDuration * i / frames and reports i * start /
                // frames: frame 75 of 150 over 5000 ms is 2500 ms and reports 40 with start 80.
                for (i in 1..<frames) {
                    previewManager.updatePosition(previewManager.totalDuration * i / frames)
                    val startExport = i.toFloat() * start / frames
                    // Each step gets one callback that drains ready encoder output and another
                    // that stamps the frame with its presentation time.
                    studio.renderStep({
                        drainEncoder(false)
                    }) {
                        encoderDisplay.renderer.setTimestamp(getTimeStampNanos(i))
                    }
                    Logger.logDebug("Frame $i , total $frames")
                    listener?.onProgress(startExport.toInt())
                    // Cancelling releases the encoder and leaves isRunning false, which skips the
                    // final drain and the audio step.
                    if (isCancelled) {
                        isRunning = false
                        listener?.onCancel()
                        releaseEncoder()
                        break
                    }
                }
                // Signals end of stream, drains the rest and closes the muxer, so pathPreview is a
                // complete file before it is copied or handed to FFmpeg.
                if (isRunning) {
                    drainEncoder(true)
                    releaseEncoder()
                    exportWithFFmpeg(audioTracks, ffmpeg, previewManager.totalDuration.toInt())
                    Logger.logDebug("Time : ${System.currentTimeMillis() - startTime}")
                }
            }
        } catch (e: Exception) {
            // A failure here sends onError to the listener and releases the encoder.
            isRunning = false
            Logger.logDebug(e.toString())
            listener?.onError()
            releaseEncoder()
        }
    }
}
