package preview.gl

import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.view.Surface
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * The GL host of the video preview and export: one thread with an EGL context, drawing the
 * attached renderer into a display, either the preview's SurfaceTexture or an encoder's input
 * Surface. All GL work runs on that thread.
 */
class VideoStudio private constructor() {
    private val thread = HandlerThread("VideoStudio").apply { start() }
    private val handler = Handler(thread.looper)

    private var eglDisplay: EGLDisplay? = null
    private var eglContext: EGLContext? = null
    private var eglConfig: EGLConfig? = null

    private var display: StudioDisplay? = null
    private var renderer: PreviewRenderer2? = null
    private var size = Size(0, 0)
    private var previewStopped = false

    /**
     * True while a frame released with release() waits to be drawn; further releases until then
     * add no frame.
     */
    @Volatile
    var isReleased = false
        private set

    private fun initEgl() {
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        val version = IntArray(2)
        EGL14.eglInitialize(eglDisplay, version, 0, version, 1)
        val attributes = intArrayOf(
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            // An encoder's input Surface takes only recordable configs.
            EGLExt.EGL_RECORDABLE_ANDROID, 1,
            EGL14.EGL_NONE
        )
        val configs = arrayOfNulls<EGLConfig>(1)
        val count = IntArray(1)
        EGL14.eglChooseConfig(eglDisplay, attributes, 0, configs, 0, 1, count, 0)
        eglConfig = configs[0]
        eglContext = EGL14.eglCreateContext(
            eglDisplay, eglConfig, EGL14.EGL_NO_CONTEXT,
            intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0
        )
    }

    private fun releaseEgl() {
        display?.destroy()
        display = null
        val dpy = eglDisplay ?: return
        EGL14.eglMakeCurrent(dpy, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
        eglContext?.let { EGL14.eglDestroyContext(dpy, it) }
        EGL14.eglReleaseThread()
        EGL14.eglTerminate(dpy)
        eglContext = null
        eglDisplay = null
    }

    fun createDisplay(): StudioDisplay = StudioDisplay()

    fun setDisplay(display: StudioDisplay) {
        this.display = display
        display.makeCurrent()
    }

    fun setSize(size: Size) {
        this.size = size
        renderer?.onSizeChanged(size)
    }

    fun attachVideo(renderer: PreviewRenderer2) {
        this.renderer = renderer
        display?.makeCurrent()
        renderer.onSurfaceCreated()
        renderer.onSizeChanged(size)
    }

    /**
     * Releases one frame of the attached video to the display.
     */
    fun release() {
        if (isReleased) return
        isReleased = true
        handler.post {
            isReleased = false
            if (!previewStopped) drawFrame()
        }
    }

    private fun drawFrame() {
        val target = display ?: return
        val videoRenderer = renderer ?: return
        target.makeCurrent()
        if (videoRenderer.onDraw()) {
            target.swap()
        }
    }

    /**
     * Draws on a new preview surface from now on; the display made for it goes to onDisplay.
     * Preview frames flow again, and previewOnly draws one at once. A renderer released with the
     * old surface sets up its GL objects again.
     */
    fun setSurface(
        surface: SurfaceTexture,
        width: Int,
        height: Int,
        previewOnly: Boolean,
        onDisplay: (StudioDisplay) -> Unit
    ) {
        handler.post {
            display?.destroy()
            val newDisplay = createDisplay()
            newDisplay.setOutputSurface(surface)
            setDisplay(newDisplay)
            renderer?.onSurfaceCreated()
            setSize(Size(width, height))
            previewStopped = false
            onDisplay(newDisplay)
            if (previewOnly) drawFrame()
        }
    }

    /**
     * Stops drawing preview frames, then runs block on the studio's thread.
     */
    fun stopPreview(block: () -> Unit) {
        handler.post {
            previewStopped = true
            block()
        }
    }

    fun configureDisplay(size: Size, display: StudioDisplay) {
        setDisplay(display)
        setSize(size)
    }

    fun exportFrames(block: () -> Unit) {
        handler.post(block)
    }

    /**
     * Draws one frame into the current display: before runs first, beforeSwap after drawing and
     * just before the frame is handed on.
     */
    fun renderStep(before: () -> Unit, beforeSwap: () -> Unit) {
        before()
        val target = display ?: return
        target.makeCurrent()
        renderer?.onDraw()
        beforeSwap()
        target.swap()
    }

    /**
     * One EGL window surface the studio draws into.
     */
    inner class StudioDisplay {
        private var eglSurface: EGLSurface? = null
        val renderer = SurfaceRenderer()

        fun setOutputSurface(surface: SurfaceTexture) {
            eglSurface = createSurface(surface)
        }

        fun setInputSurface(surface: Surface) {
            eglSurface = createSurface(surface)
        }

        internal fun makeCurrent() {
            EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)
        }

        internal fun swap() {
            EGL14.eglSwapBuffers(eglDisplay, eglSurface)
        }

        internal fun destroy() {
            eglSurface?.let { EGL14.eglDestroySurface(eglDisplay, it) }
            eglSurface = null
        }

        private fun createSurface(window: Any): EGLSurface =
            EGL14.eglCreateWindowSurface(eglDisplay, eglConfig, window, intArrayOf(EGL14.EGL_NONE), 0)

        inner class SurfaceRenderer {
            /**
             * Stamps the frame being drawn, in nanoseconds; an encoder uses it as the frame's
             * presentation time.
             */
            fun setTimestamp(nanos: Long) {
                EGLExt.eglPresentationTimeANDROID(eglDisplay, eglSurface, nanos)
            }
        }
    }

    object StudioFactory {
        /**
         * Starts a studio and runs onReady on its thread once the EGL context exists. The start
         * waits for the main thread's current message, so work the caller queues right after
         * creating the studio is in place when onReady runs.
         */
        fun create(activity: FragmentActivity, onReady: VideoStudio.() -> Unit): VideoStudio {
            val studio = VideoStudio()
            activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    studio.handler.post { studio.releaseEgl() }
                    studio.thread.quitSafely()
                }
            })
            Handler(activity.mainLooper).post {
                studio.handler.post {
                    studio.initEgl()
                    studio.onReady()
                }
            }
            return studio
        }
    }
}
