/*
 * A FrameLayout that shows a template project's preview on a TextureView, plays it through an
 * AudioTimeline, and exports it through a VideoExporter. loadTemplate clears the old state, then
 * blocks while an IO coroutine loads segments, captions and the first asset clip. It then builds
 * the renderer and TextureView and requests layout. onMeasure and onLayout size the texture view
 * to the aspect ratio and bind the surface listener, which creates the PreviewController once a
 * surface exists. Playback and export callbacks are forwarded to the two listener fields, and
 * every export outcome calls endRestore, which reopens measure and layout.
 */
package com.ixlaro.aivideo.ui.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.util.Log
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.media3.Logger
import app.media3.ShaderAssets
import app.media3.VideoUtils
import preview.gl.PreviewController
import preview.gl.PreviewRenderer
import preview.gl.VideoExporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import listener.VideoDownloadListener
import listener.VideoPlayerListener
import media.AudioClip
import model.TemplateProject
import model.TimedItem
import playback.AspectRatio
import playback.AudioTimeline
import playback.PlaybackListener
import playback.PlaybackState
import util.PreviewSize
import java.io.File
import java.util.UUID
import kotlin.coroutines.CoroutineContext

class AiVideoView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), PlaybackListener, VideoExporter.ExportListener, CoroutineScope {

    // region Fields
    private var player: AudioTimeline? = null
    /**
     * Built from the player in setupVideoPreview; it is attached to the PreviewController when the
     * first surface arrives.
     */
    private var renderer: PreviewRenderer? = null

    var textureView: TextureView? = null
    /**
     * Created lazily in onSurfaceTextureAvailable; exportVideo and setRatio bail out while it is
     * null.
     */
    private var mediaPlayer: PreviewController? = null
    private var exporter: VideoExporter? = null

    /**
     * Must be set before layout, because onLayout only binds the surface listener when it is
     * non-null, and the listener dereferences it with !!.
     */
    var parentActivity: FragmentActivity? = null
    var iVideoPlayerListener: VideoPlayerListener? = null
    var iVideoDownloaderListener: VideoDownloadListener? = null

    /**
     * Temporary export file in the external cache; it is deleted on success, cancel and error.
     */
    private var previewPath: String = ""
    /**
     * Final export target; it is deleted on cancel and error but kept on success.
     */
    private var outputPath: String = ""

    /**
     * Read by measureKeepingRatio and setRatio; 1:1 until setupDefaultRatio or setRatio changes
     * it.
     */
    private var ratio = AspectRatio.RATIO_1_1
    // endregion

    private val job = SupervisorJob()
    /**
     * With a SupervisorJob, a failing child does not cancel its siblings. Once
     * onDetachedFromWindow cancels job, later launches on this scope start already cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    init {
        // Shader resources are registered before any PreviewRenderer can be built.
        ShaderAssets.instance.setResources(resources)
    }

    private fun centerView(child: View) {
        // Centers by splitting the spare space evenly; a 1080x607 child in a 1080x1920 frame gets
        // top = (1920-607)/2 = 656.
        val left = (width - child.measuredWidth) / 2
        val top = (height - child.measuredHeight) / 2

        child.layout(
            left,
            top,
            left + child.measuredWidth,
            top + child.measuredHeight
        )
    }

    private fun bindSurfaceListener() {
        // Called on every qualifying layout pass, so the listener object is replaced each time.
        textureView?.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                Logger.logDebug("onSurfaceTextureAvailable $width x $height")
                // A controller already exists, for example after the surface was recreated, so it
                // is reused on the new surface.
                if (mediaPlayer != null) {
                    mediaPlayer?.setSurface(surface, width, height)
                } else {
                    // Builds the controller only for the first surface and attaches the renderer
                    // if one exists.
                    mediaPlayer = PreviewController(parentActivity!!, surface, width, height).apply {
                        renderer ?.let { attachVideoComposer(it, false) }
                    }

                    // Calls the controller's release 500 ms after creation, the same delayed call
                    // that scheduleResume makes.
                    textureView?.postDelayed({
                        releasePreview()
                    }, 500L)
                }
                // Fires on every surface availability, in both branches.
                iVideoPlayerListener?.onReady()
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                Logger.logDebug("onSurfaceTextureSizeChanged $width x $height")
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                Logger.logDebug("onSurfaceTextureDestroyed")
                // Returning false tells TextureView not to release the SurfaceTexture itself.
                mediaPlayer?.releaseComposer()
                return false
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

            }

            private fun releasePreview() {
                mediaPlayer?.release()
            }
        }
    }

    private fun reset() {
        // Stops before nulling the player so the listener still receives onStop. Afterwards the
        // null fields make onMeasure and onLayout skip the child until setup assigns new ones.
        stopPlayback()
        removeAllViews()

        player = null
        textureView = null
        renderer = null
        mediaPlayer = null

        requestLayout()
    }

    private fun startReplaceTemplateJob(template: TemplateProject): Job {
        // Reuses the existing player: rewinds it, clears it, then reloads segments, captions and
        // clip. With a null player every step is a no-op.
        return launch(Dispatchers.IO) {
            player?.seekTo(0)
            player?.clear()
            player?.loadSegments(template.segments)
            template.timedItems.setTimedItems()

            // Only the first asset becomes a clip; an empty list or an empty path skips it.
            if (template.assets.isNotEmpty() && template.assets[0].path.isNotEmpty()) {
                addClipFromPath(template.assets[0].path)
            }
        }
    }

    private fun startSetupVideoJob(template: TemplateProject): Job {
        return launch(Dispatchers.IO) {
            // A fresh timeline per setup, reporting playback events back to this view.
            player = AudioTimeline()
            player?.loadSegments(template.segments)
            player?.setPlaybackListener(this@AiVideoView)

            template.timedItems.setTimedItems()

            if (template.assets.isNotEmpty() && template.assets[0].path.isNotEmpty()) {
                addClipFromPath(template.assets[0].path)
            }
        }
    }

    fun replaceTemplate(templateProject: TemplateProject) {
        // runBlocking holds the calling thread until the IO job finishes, so the resume and
        // onReady happen only after the new content is loaded.
        runBlocking {
            val job = startReplaceTemplateJob(templateProject)
            job.join()

            scheduleResume()
            iVideoPlayerListener?.onReady()

            job.cancel()
        }
    }

    fun loadTemplate(templateProject: TemplateProject) {
        reset()
        setupVideoPreview(templateProject)
    }

    fun startPlayback() {
        // Only a player with empty segments short-circuits. With a null player the listener is
        // still told onPlay.
        if (player?.segments?.isEmpty() == true) {
            return
        }
        player?.play()
        iVideoPlayerListener?.onPlay()
    }

    fun stopPlayback() {
        if (player?.segments?.isEmpty() == true) {
            return
        }
        player?.stop()
        iVideoPlayerListener?.onStop()
    }

    /**
     * Export failure: notify the listener, delete both files, and end the player's restore state.
     */
    override fun onError() {
        iVideoDownloaderListener?.onError()
        try {
            File(previewPath).delete()
            File(outputPath).delete()
        } catch (e: Exception) {
            Logger.logDebug("Delete error : $e")
        }
        player?.endRestore()
    }
    override fun onProgress(percentage: Int) {
        iVideoDownloaderListener?.onProgress(percentage)
    }
    override fun onRestart() {
        iVideoPlayerListener?.onRestart()
    }

    override fun onStop() {
        iVideoPlayerListener?.onComplete()
    }
    /**
     * Playback tick; while the player is not restoring, each tick calls the controller's release.
     */
    override fun onProgress(currentTimeMs: Long) {
        if (player?.restoring == false) {
            mediaPlayer?.release()
        }
    }

    override fun onCancel() {
        iVideoDownloaderListener?.onCancel()
        try {
            File(previewPath).delete()
            File(outputPath).delete()
        } catch (e: Exception) {
            Logger.logDebug("Delete error : $e")
        }
        player?.endRestore()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Cancels the coroutines first, then stops playback, clears the timeline, frees the
        // composer and flags any running export as cancelled.
        job.cancel()
        stopPlayback()
        player?.clear()
        mediaPlayer?.releaseComposer()
        stopExporter()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // While the player is restoring, layout and measure leave the texture view alone;
        // onSuccess, onCancel and onError end the restore.
        if (textureView != null && player != null && player?.restoring == false) {
            textureView?.let {
                centerView(it)
                // Binding needs parentActivity because the listener constructs PreviewController
                // with it.
                if (parentActivity != null) {
                    bindSurfaceListener()
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The frame measures itself normally; the texture view is then re-measured to the ratio.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (textureView != null && player != null && player?.restoring == false) {
            textureView?.let { measureKeepingRatio(it, widthMeasureSpec, heightMeasureSpec) }
        }
    }

    override fun onSuccess() {
        // On success only the preview file is removed; the output file is the result.
        try {
            File(previewPath).delete()
        } catch (e: Exception) {
            Logger.logDebug("Delete error : $e")
        }
        iVideoDownloaderListener?.onSuccess()

        player?.endRestore()
    }

    fun setupDefaultRatio(ratio: AspectRatio) {
        this.ratio = ratio
    }

    fun setupVideoPreview(templateProject: TemplateProject) {
        runBlocking {
            val job = startSetupVideoJob(templateProject)
            job.join()

            // player!! relies on the joined job having assigned it.
            renderer = PreviewRenderer(getContext(), player!!)
            textureView = TextureView(context)
            this@AiVideoView.addView(textureView!!)

            this@AiVideoView.requestLayout()

            job.cancel()
        }
    }

    /**
     * Converts seconds to milliseconds: start 1.5 and length 2.25 give 1500 to 3750. Each caption
     * gets a random id.
     */
    private fun List<TimedItem>.setTimedItems() {
        forEach { item ->
            player?.addCaption(
                UUID.randomUUID().toString(),
                item.track,
                (item.start * 1000f).toLong(),
                ((item.start + item.length) * 1000f).toLong(),
            )
        }
    }

    private fun addClipFromPath(path: String) {
        if (path.isEmpty()) return
        val id = UUID.randomUUID().toString()
        // The duration is read from the file, and the loaded tracks are added to the player in the
        // load callback.
        val duration = VideoUtils.getVideoDurationFromPath(path)
        AudioClip(id, path, duration).load {
            player?.addTracks(it)
        }
    }

    fun stopExporter() {
        // Only flags a running exporter; otherwise this does nothing.
        exporter?.takeIf { it.isRunning }?.isCancelled = true
    }

    /**
     * Needs both a controller and a texture view, otherwise the listener gets onError. The output
     * size comes from the view's current size and quality, the encoder is prepared first, and
     * export starts only once the preview has stopped. Any exception goes through onError, which
     * deletes both files.
     */
    fun exportVideo(pathOutput: String, quality: Int) {
        if (mediaPlayer == null || textureView == null) {
            iVideoDownloaderListener?.onError()
            return
        }
        player?.stop()
        // The timestamp in the name keeps preview files from separate exports distinct.
        previewPath = File(getContext().externalCacheDir, "video_preview_${System.currentTimeMillis()}.mp4").path
        outputPath = pathOutput

        try {
            val size = PreviewSize.compute(textureView!!.width, textureView!!.height, quality)

            exporter = VideoExporter(
                mediaPlayer?.studio!!,
                player!!,
                previewPath,
                outputPath,
                this
            )

            exporter?.setSize(size.width, size.height)
            exporter?.prepareEncoder()
            mediaPlayer?.studio?.stopPreview {
                exporter?.start()
            }
        } catch (e: Exception) {
            onError()
        }
    }
    fun scheduleResume() {
        textureView?.postDelayed({
            mediaPlayer?.release()
        }, 500L)
    }

    /**
     * True only when a player exists and its state is STOP.
     */
    fun isStopped() = player?.state == PlaybackState.STOP

    /**
     * Fits the largest box of the target ratio inside the spec size. For 1080x1920 at 16:9,
     * current is 0.5625 and target is 1.78, so height becomes 9/16*1080 = 607. For 1080x1080 at
     * 9:16, width becomes 607.
     */
    private fun measureKeepingRatio(child: View, widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)

        val current = width.toFloat() / height
        val target = ratio.width.toFloat() / ratio.height

        // If the target is wider than the available box, keep the width and shrink the height;
        // otherwise keep the height.
        if (target > current) {
            height = (ratio.height.toFloat() / ratio.width * width).toInt()
        } else {
            width = (ratio.width.toFloat() / ratio.height * height).toInt()
        }

        child.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    fun setRatio(newRatio: AspectRatio) {
        Log.v("adawdadad", "onRatioChange ${mediaPlayer} - ${textureView}")
        if (mediaPlayer == null || textureView == null) {
            return
        }
        // Playback is stopped before the ratio changes.
        stopPlayback()
        this.ratio = newRatio

        var w = getWidth()
        var h = getHeight()

        // The same fit as measureKeepingRatio but in integer math; 1080x1920 at 16:9 gives h =
        // 9*1080/16 = 607.
        if (ratio.width.toFloat() / ratio.height > w.toFloat() / h) {
            h = ratio.height * w / ratio.width
        } else {
            w = ratio.width * h / ratio.height
        }
        val tv = textureView
        if (tv != null) {
            // The buffer and controller surface are resized to the new box; requestLayout then
            // re-measures the view with the new ratio.
            tv.surfaceTexture?.setDefaultBufferSize(w, h)
            mediaPlayer?.setSurface(
                tv.surfaceTexture!!,
                w,
                h,
                true
            )
        }
        requestLayout()

    }
}
