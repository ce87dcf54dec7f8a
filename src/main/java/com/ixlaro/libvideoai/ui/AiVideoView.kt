/*
 * A FrameLayout that shows an editing session on a TextureView and drives a VideoEngine bound to
 * that view's surface. setupVideoPreview must run first: it loads the project into the session,
 * builds the composer and adds the texture view. Measure and layout then size the texture view to
 * the current aspect ratio and center it. Layout also installs the surface listener, which creates
 * the engine when a surface appears, so parentActivity must be set before layout. Playback goes
 * through the session, and its callbacks resume the engine. Export runs through PreviewPlayer,
 * whose callbacks are passed on to the downloader listener and delete the working files.
 */
package com.ixlaro.libvideoai.ui

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.ixlaro.libvideoai.core.PreviewPlayer
import com.ixlaro.libvideoai.core.VideoEngine
import editor.AspectRatio
import editor.EditorCallback
import editor.EditorSession
import editor.PlaybackState
import listener.VideoDownloaderListener
import listener.VideoPlayerListener
import util.Logger
import util.MediaUtils
import util.PreviewSizer
import util.ResourceHelper
import composer.VideoComposer
import audio.AudioClip
import model.Effect
import model.TemplateProject
import java.io.File
import java.util.UUID

class AiVideoView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), EditorCallback,
    PreviewPlayer.Listener {
    private val session = EditorSession()
    /**
     * Assigned only in setupVideoPreview. The surface listener that reads it is installed only
     * once textureView exists, and textureView is set in the same method, so the listener never
     * sees it unset.
     */
    private lateinit var composer: VideoComposer
    /**
     * Null until a surface becomes available, and set back to null when the surface is destroyed
     * or the view is detached. Most public methods do nothing, or report failure, while it is
     * null.
     */
    private var engine: VideoEngine? = null
    private var ratio = AspectRatio.RATIO_1_1
    var textureView: TextureView? = null
    var parentActivity: FragmentActivity? = null
    private var previewPlayer: PreviewPlayer? = null
    /**
     * Filled by startPreview and deleted by the export result callbacks; it stays empty until the
     * first export starts.
     */
    private var previewPath: String = ""
    private var outputPath: String = ""
    var iVideoPlayerListener: VideoPlayerListener? = null
    var iVideoDownloaderListener: VideoDownloaderListener? = null

    init {
        ResourceHelper.getInstance().setResources(resources)
    }

    fun setupVideoPreview(templateProject: TemplateProject) {
        session.load(templateProject.data())
        session.setCallback(this)
        
        composer = VideoComposer(context, session)
        textureView = TextureView(context)
        addView(textureView!!)
    }

    // Fits the view inside the measured bounds while keeping the current ratio
    private fun measureTexture(view: View, widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxW = MeasureSpec.getSize(widthMeasureSpec)
        val maxH = MeasureSpec.getSize(heightMeasureSpec)
        val widthHint = ratio.widthRatio()
        val heightHint = ratio.heightRatio()

        // Example with bounds of 1080x1920 and a 16:9 ratio: 1.777 is greater than 0.5625, so w =
        // 1080 and h = 1080 * 9 / 16 = 607, which gives a letterboxed fit.
        val targetRatio = widthHint.toFloat() / heightHint
        val sizeRatio = maxW.toFloat() / maxH
        var w: Int
        var h: Int
        if (targetRatio > sizeRatio) {
            w = maxW
            h = (w.toFloat() * (heightHint.toFloat() / widthHint)).toInt()
        } else {
            h = maxH
            w = (h.toFloat() * (widthHint.toFloat() / heightHint)).toInt()
        }
        view.measure(
            MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
        )
    }

    private fun layoutView(view: View) {
        // Integer division splits the leftover space evenly, so an odd remainder puts the extra
        // pixel on the right or bottom.
        val startX = (width - view.measuredWidth) / 2
        val startY = (height - view.measuredHeight) / 2
        val endX = startX + view.measuredWidth
        val endY = startY + view.measuredHeight
        view.layout(startX, startY, endX, endY)
    }

    /**
     * Runs on every qualifying layout pass, and each call replaces the previous listener on the
     * same texture view.
     */
    private fun setupSurfaceListener() {
        textureView?.setSurfaceTextureListener(object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
                Logger.log("onSurfaceTextureAvailable $width x $height")
                // A surface that comes while the engine is alive is attached to it; once the
                // surface is destroyed the engine is released and nulled, so a new one is built.
                if (engine != null) {
                    engine?.attachSurface(surfaceTexture, width, height)
                } else {
                    // Reached only when parentActivity was non-null at the layout that installed
                    // this listener.
                    engine = VideoEngine(parentActivity!!, surfaceTexture, width, height)
                    engine?.setComposer(composer, false)
                    // Resume is posted to the texture view's queue 500 ms after the engine is
                    // built, not called directly.
                    textureView?.postDelayed({ engine?.resume() }, 500)
                }

                // Fires on every available surface, whether a new engine was built or an existing
                // one was reattached.
                iVideoPlayerListener?.onReady()
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                Logger.log("onSurfaceTextureSizeChanged $width x $height")
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                Logger.log("onSurfaceTextureDestroyed")
                engine?.release()
                engine = null
                // Returning false tells TextureView not to release the SurfaceTexture itself.
                return false
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        })
    }

    fun setRatio(newRatio: AspectRatio) {
        // Before the first surface exists the call is ignored, so a ratio set then is lost and the
        // default 1:1 stays.
        if (engine == null || textureView == null) {
            return
        }

        stopPlayback()
        this.ratio = newRatio

        var w: Int = width
        var h: Int = height
        // Integer fit, for example a 1000x1000 view at 16:9 gives h = 9 * 1000 / 16 = 562 and
        // keeps w = 1000.
        if (ratio.widthRatio().toFloat() / ratio.heightRatio() > w.toFloat() / h) {
            h = ratio.heightRatio() * w / ratio.widthRatio()
        } else {
            w = ratio.widthRatio() * h / ratio.heightRatio()
        }
        textureView?.let { view ->
            view.surfaceTexture?.setDefaultBufferSize(w, h)
            engine?.attachSurface(view.surfaceTexture!!, w, h, true)
        }
        // Triggers onMeasure, which refits the texture view to the new ratio.
        requestLayout()
    }

    // region playback
    fun isStopped() = session.playbackState() == PlaybackState.STOP

    fun play() {
        // With no clips nothing happens, and the listener is not notified.
        if (session.clips().isEmpty()) {
            return
        }

        session.play()
        iVideoPlayerListener?.onPlay()
    }

    override fun onTick(time: Long) {
        // Each tick resumes the engine unless the session reports it is busy.
        if (!session.isBusy()) {
            engine?.resume()
        }
    }

    override fun onFinished() {
        // Rewinds to the start, then resumes the engine after 200 ms so the first frame is shown
        // again.
        session.seekTo(0L)
        textureView?.postDelayed({ engine?.resume() }, 200)
        iVideoPlayerListener?.onComplete()
    }

    override fun onIdle() {

    }

    fun stopPlayback() {
        if (session.clips().isEmpty()) {
            return
        }

        session.pause()
        iVideoPlayerListener?.onStop()
    }
    // endregion

    // region Preview
    fun addAudio(audioPath: String) {
        if (audioPath.isEmpty()) {
            return
        }

        val id = UUID.randomUUID().toString()
        val duration = MediaUtils.getDuration(audioPath)
        session.addAudio(AudioClip(id, audioPath, duration))
    }
    fun addEffects(effects: ArrayList<Effect>) {
        effects.forEach { effect ->
            val id = UUID.randomUUID().toString()
            // Start and end are scaled by 1000 and truncated, for example start 1.5 and duration 2
            // give 1500 to 3500.
            session.addEffect(
                id,
                effect.trackId(),
                (effect.start() * 1000).toLong(),
                ((effect.start() + effect.duration()) * 1000).toLong()
            )
        }
    }

    fun releasePreview() {
        // Stops the player only while it is playing; otherwise the player is left as it is.
        previewPlayer?.takeIf { it.isPlaying }?.stop(true)
    }

    fun startPreview(pathOutput: String, mode: Int) {
        // Without an engine or view the failure is reported at once, and no file is touched.
        if (engine == null || textureView == null) {
            iVideoDownloaderListener?.onFailed()
            return
        }
        session.pause()
        // A timestamp in the file name keeps each export's temporary file separate.
        previewPath = File(context.externalCacheDir, "video_preview_" + System.currentTimeMillis() + ".mp4").path
        outputPath = pathOutput
        try {
            val previewSize = PreviewSizer.calculate(textureView!!.width, textureView!!.height, mode)
            val engineStudio = engine?.studio()!!
            previewPlayer = PreviewPlayer(
                engineStudio,
                session,
                previewPath,
                outputPath,
                this
            )
            previewPlayer!!.setSize(previewSize.width, previewSize.height)
            previewPlayer?.start()
            // The player is started first but told to play only after the studio's prepareExport
            // callback runs.
            engine?.studio()?.prepareExport {
                previewPlayer?.play()
            }
        } catch (e: Exception) {
            // Any exception, including a null studio hitting the !! operator, goes to onFailed,
            // which deletes both files.
            onFailed()
        }
    }

    override fun onProgress(progress: Int) {
        iVideoDownloaderListener?.onProgress(progress)
    }

    override fun onSuccess() {
        try {
            // Only the temporary preview is removed on success; the output file is kept.
            File(previewPath).delete()
        } catch (e: Exception) {
            Logger.log("Delete error : $e")
        }
        iVideoDownloaderListener?.onSuccess()
        session.reset()
    }

    override fun onCancel() {
        // Cancel deletes both the temporary and the output file, and then resets the session.
        iVideoDownloaderListener?.onCancel()
        try {
            File(previewPath).delete()
            File(outputPath).delete()
        } catch (e: Exception) {
            Logger.log("Delete error : $e")
        }
        session.reset()
    }

    /**
     * Unlike onCancel and onSuccess, this leaves the session without a reset.
     */
    override fun onFailed() {
        iVideoDownloaderListener?.onFailed()
        try {
            File(previewPath).delete()
            File(outputPath).delete()
        } catch (e: Exception) {
            Logger.log("Delete error : $e")
        }
    }
    // endregion
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The session, the engine and any running export player are all shut down when the view
        // leaves the window.
        session.release()
        engine?.release()
        engine = null
        releasePreview()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // super is not called, so only the texture view is positioned. While the session is busy,
        // layout is skipped and the view keeps its old bounds.
        if (textureView != null && !session.isBusy()) {
            layoutView(textureView!!)

            if (parentActivity != null) {
                setupSurfaceListener()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super sets this view's size from the specs. The texture view is then measured again with
        // EXACTLY specs at the fitted size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (textureView != null && !session.isBusy()) {
            measureTexture(textureView!!, widthMeasureSpec, heightMeasureSpec)
        }
    }
}
