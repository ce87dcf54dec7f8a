/*
 * Draws a preview of the timeline's current segment with OpenGL ES. onSurfaceCreated sets up
 * shaders and buffers, and onSizeChanged rebuilds the offscreen buffers. Both queue viewport work
 * that the next onDraw runs before drawing. Each frame projects the current and next textures into
 * primaryBuffer and overlayBuffer, then blends them with the segment's transition into
 * transitionBuffer by playback progress. Caption effects are layered on top before the result is
 * drawn. The ready flag gates drawing, and initialized lets release run only after setup.
 */
package preview.gl

import android.content.Context
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.Matrix
import android.util.Log
import android.util.Size
import androidx.lifecycle.MutableLiveData
import app.media3.Logger
import app.media3.ShaderAssets
import effects.DualEffect
import effects.MixEffect
import effects.TransformEffect
import gl.program.TextureProgram
import gles.FrameBuffer
import glmath.Mat4
import glmath.Matrices
import java.util.LinkedList
import java.util.Queue
import media.AudioSegment
import playback.AudioTimeline
import texture.ProjectedTexture
import transitions.TransitionFactory

class PreviewRenderer(
    private val context: Context,
    private val previewManager: AudioTimeline
) : PreviewRenderer2 {

    var frameAvailable: Boolean = false
    /**
     * False while buffers are being rebuilt or after release; onDraw returns false until it is set
     * again.
     */
    private var ready = false
    /**
     * Set only by onSurfaceCreated, so release does nothing before setup or when called a second
     * time.
     */
    private var initialized = false

    /**
     * Stays -1 until the first onSizeChanged; queued viewport tasks skip themselves while either
     * side is -1.
     */
    var viewportWidth: Int = -1
    var viewportHeight: Int = -1

    /**
     * Filled by onSurfaceCreated and onSizeChanged, and run in insertion order at the start of the
     * next onDraw.
     */
    private val glQueue: Queue<Runnable> = LinkedList()
    /**
     * Run after each frame's drawing, whether or not a segment was drawn.
     */
    private val postDrawQueue: Queue<Runnable> = LinkedList()

    private var frameTime: MutableLiveData<Long> =
        MutableLiveData()

    private var transform: Mat4 = Matrices.create()

    private val blankTexture = ProjectedTexture()

    /**
     * Reset to identity by the queued viewport tasks and handed to every caption effect as its
     * transform.
     */
    private val matrix: Mat4 = Matrices.create()

    private var primaryBuffer: FrameBuffer =
        FrameBuffer()
    private var secondaryBuffer: FrameBuffer =
        FrameBuffer()
    private var overlayBuffer: FrameBuffer =
        FrameBuffer()
    private var transitionBuffer: FrameBuffer =
        FrameBuffer()
    private var currentBuffer: FrameBuffer =
        FrameBuffer()
    private var outputBuffer: FrameBuffer =
        FrameBuffer()

    /**
     * The first onSizeChanged stores the new width, and later ones store the width in effect
     * before the change. The onSurfaceCreated task sets it to the current width.
     */
    private var previousWidth: Int = -1

    private val videoShader: TextureProgram =
        TextureProgram(
            fragmentShaderSource = ShaderAssets.instance.readText("video_fragment_shader.glsl"),
            textureTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES
        )

    private val imageShader: TextureProgram =
        TextureProgram(
            fragmentShaderSource = ShaderAssets.instance.readText("image_fragment_shader.glsl"),
            textureTarget = GLES20.GL_TEXTURE_2D
        )

    private val apngShader: TextureProgram =
        TextureProgram(
            fragmentShaderSource = ShaderAssets.instance.readText("apng_fragment_shader.glsl"),
            textureTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES
        )

    private val renderTarget: FrameBuffer =
        FrameBuffer()

    /**
     * Turns on standard alpha blending. GL errors pile up until read, so the loop reads and logs
     * each pending code until GL_NO_ERROR.
     */
    private fun enableBlending() {
        try {
            GLES20.glEnable(GLES20.GL_BLEND)
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
            var error: Int

            while (GLES20.glGetError().also { error = it } != GLES20.GL_NO_ERROR) {
                Log.v("glScopeError", "GL Error: EnableBlending\n 0x${error.toString(16)}")
            }
        } catch(e: Exception) {
            Logger.logError(e)
        }
    }

    /**
     * Returns how far renderTime is into a window of length endTime that ends at renderPosition.
     * Example: renderPosition 10000 and endTime 1000 give a start of 9000, so renderTime 9500
     * gives 0.5. Anything at or before 9000 gives 0. Times past renderPosition give values above
     * 1, since nothing clamps the result.
     */
    private fun computeProgress(renderTime: Long, endTime: Long, renderPosition: Float): Float {
        var duration = endTime.toFloat()
        val startTime: Float = renderPosition - duration
        var progress = 0f
        val time = renderTime.toFloat()
        if (time > startTime) {
            progress = (time - startTime) / duration
        }
        return progress
    }

    /**
     * Drawing is disabled while the five sized buffers are released and rebuilt at the new size;
     * the GL viewport and identity matrix are deferred to glQueue.
     */
    override fun onSizeChanged(newSize: Size) {
        ready = false

        previousWidth = if (previousWidth == -1) newSize.width else viewportWidth

        viewportWidth = newSize.width
        viewportHeight = newSize.height

        releaseBuffers()
        resizeBuffers()

        ready = true
        glQueue.add {
            if (viewportWidth != -1 && viewportHeight != -1) {
                setIdentityMatrix()
                GLES20.glViewport(0, 0, viewportWidth, viewportHeight)
                var error: Int
                while (GLES20.glGetError().also { error = it } != GLES20.GL_NO_ERROR) {
                    Log.v("glScopeError", "GL Error: SetViewport\n 0x${error.toString(16)}")
                }
            }
        }
    }

    private fun releaseBuffers() {
        primaryBuffer.release()
        secondaryBuffer.release()
        overlayBuffer.release()
        transitionBuffer.release()
        currentBuffer.release()
        outputBuffer.release()
    }

    private fun releaseShaders() {
        videoShader.delete()
        imageShader.delete()
        renderTarget.release()
    }

    /**
     * Deletes the shared blank texture and the texture of every segment in the timeline.
     */
    private fun releaseTextures() {
        blankTexture.delete()
        previewManager.segments.forEach {
            it.texture().delete()
        }
    }

    /**
     * Both flags are cleared first so onDraw stops. Then shaders and renderTarget are freed, then
     * textures, then buffers.
     */
    fun release() {
        if (!initialized) { return }

        initialized = false
        ready = false

        releaseShaders()
        releaseTextures()
        releaseBuffers()
    }

    override fun onSurfaceCreated() {
        // Skips all setup whenever ready is already true, including after an earlier
        // onSizeChanged.
        if (ready) { return }
        TransitionFactory.initialize()

        blankTexture.initialize()
        blankTexture.setParameters(GLES20.GL_TEXTURE_2D)

        prepareImageShader()

        // Sizes buffers from the current viewport fields, which are still -1 if no size change has
        // come yet.
        resizeBuffers()

        glQueue.add{
            if (viewportWidth != -1 && viewportHeight != -1) {
                setIdentityMatrix()
                previousWidth = viewportWidth

                GLES20.glViewport(0, 0, viewportWidth, viewportHeight)
                var error: Int
                while (GLES20.glGetError().also { error = it } != GLES20.GL_NO_ERROR) {
                    Log.v("glScopeError", "GL Error: SetViewport\n 0x${error.toString(16)}")
                }
            }
        }

        initialized = true
        ready = true
    }

    /**
     * Tasks queued while draining also run in this pass, because the loop continues until the
     * queue is empty.
     */
    private fun drainQueue(queue: Queue<Runnable>) {
        while (!queue.isEmpty()) {
            queue.poll()?.run()
        }
    }

    private fun setIdentityMatrix() {
        Matrix.setIdentityM(matrix.array, 0)
    }

    private fun resizeBuffers() {
        primaryBuffer.resize(viewportWidth, viewportHeight)
        overlayBuffer.resize(viewportWidth, viewportHeight)
        transitionBuffer.resize(viewportWidth, viewportHeight)
        currentBuffer.resize(viewportWidth, viewportHeight)
        secondaryBuffer.resize(viewportWidth, viewportHeight)
    }

    private fun prepareImageShader() {
        imageShader.setup()
    }

    /**
     * Synchronized on this renderer, so two draws never interleave. Returns false only when not
     * ready; with no current segment it still clears the screen and runs postDrawQueue.
     */
    @Synchronized override fun onDraw(): Boolean {
        if (!ready) {
            return false
        }

        drainQueue(glQueue)

        enableBlending()

        clearColor()

        val currentItem = previewManager.getCurrentSegment()

        if (currentItem != null) {
            if (!ready) return false
            primaryBuffer.render {
                clearColor()
            }
            overlayBuffer.render {
                clearColor()
            }
            currentBuffer.render {
                clearColor()
            }

            // A segment without a texture, or without a transition, falls back to blankTexture, so
            // the rest of the frame always has two textures to draw.
            val video = currentItem.texture() ?: blankTexture
            val nextVideo = currentItem.transition()?.texture() ?: blankTexture

            // The order matters. Textures are initialized and sized before they are drawn into
            // primaryBuffer and overlayBuffer, and drawProgressFrame reads both of those before
            // the effects build on transitionBuffer.
            drawItem(currentItem, video)
            drawTransition(previewManager.getNextSegment(), nextVideo)
            drawCurrentFrame(video)
            drawNextFrame(nextVideo)
            drawProgressFrame(currentItem)

            drawEffects()
            updateEffects()

            // Draws the finished transitionBuffer texture with a fresh matrix from
            // Matrices.create().
            imageShader.transform = Matrices.create()
            imageShader.drawTexture(transitionBuffer.texture())
        }

        drainQueue(postDrawQueue)

        return true
    }

    /**
     * Clears with the current clear color, then sets it to opaque black, so the black applies from
     * the next clear on.
     */
    private fun clearColor() {
        try {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)

            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f)

            var error: Int
            while (GLES20.glGetError().also { error = it } != GLES20.GL_NO_ERROR) {
                Log.v("glScopeError", "GL Error: ClearColor\n 0x${error.toString(16)}")
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    private fun drawCurrentFrame(video: ProjectedTexture) {
        clearColor()
        primaryBuffer.render {
            imageShader.transform = video.matrix
            imageShader.drawTexture(video)
        }
    }

    /**
     * Draws nothing itself. It initializes the segment texture, sets its image size to the
     * viewport and sets its view size to the segment's own width and height.
     */
    private fun drawItem(currentItem: AudioSegment, video: ProjectedTexture) {
        video.initialize()
        video.setImageSize(viewportWidth, viewportHeight)
        video.setViewSize(currentItem.width(), currentItem.height())
    }

    /**
     * For each active MixEffect or TransformEffect caption, renders transitionBuffer through the
     * effect into secondaryBuffer and copies the result back. Effects therefore stack in caption
     * order.
     */
    private fun drawEffects() {
        previewManager.getActiveCaptions()
            .filter {
                it.effect() is MixEffect || it.effect() is TransformEffect
            }
            .forEach { caption ->
                caption.effect().setup()

                secondaryBuffer.render {
                    clearColor()

                    caption.effect().timeMillis = previewManager.position
                    caption.effect().transform = matrix
                    caption.effect().setOffset(viewportWidth.toFloat(), viewportHeight.toFloat())
                    caption.effect().ratio = 2.0F
                    caption.effect().drawTexture(transitionBuffer.texture())
                }

                transitionBuffer.render {
                    clearColor()
                    imageShader.transform = Matrices.create()
                    imageShader.drawTexture(secondaryBuffer.texture())
                }
            }
    }

    /**
     * DualEffect captions get the same time and matrix but draw through their own runSequence
     * instead of the buffer round trip.
     */
    private fun updateEffects() {
        previewManager.getActiveCaptions()
            .filter { it.effect() is DualEffect }
            .forEach {
                it.effect().setup()
                it.effect().timeMillis = previewManager.position
                it.effect().transform = matrix
                (it.effect() as DualEffect).runSequence()
            }
    }

    private fun drawNextFrame(nextVideo: ProjectedTexture) {
        clearColor()
        overlayBuffer.render {
            imageShader.transform = nextVideo.matrix
            imageShader.drawTexture(nextVideo)
        }
    }

    /**
     * nextItem only supplies the view size; the texture is the current segment's transition
     * texture. With no next segment the texture is still initialized and sized to the viewport,
     * and keeps its previous view size.
     */
    private fun drawTransition(nextItem: AudioSegment?, nextVideo: ProjectedTexture) {
        if (nextItem != null) {
            nextVideo.initialize()
            nextVideo.setImageSize(viewportWidth, viewportHeight)
            nextVideo.setViewSize(nextItem.width(), nextItem.height())
        } else {
            nextVideo.setImageSize(viewportWidth, viewportHeight)
            nextVideo.initialize()
            nextVideo.setImageSize(viewportWidth, viewportHeight)
        }
    }

    /**
     * Blends primaryBuffer and overlayBuffer into transitionBuffer. Progress is measured over the
     * transition's duration, ending at the segment's end position.
     */
    private fun drawProgressFrame(currentItem: AudioSegment) {
        transitionBuffer.render {
            // The factory keeps one filter per transition type; it is prepared on every frame.
            val transition = TransitionFactory.create(currentItem.transition().type())
            transition.setup()
            transition.transform = Matrices.create()
            transition.setOffset(viewportWidth.toFloat(), viewportHeight.toFloat())


            val progress =
                computeProgress(
                    previewManager.position,
                    currentItem.transition().duration(),
                    currentItem.endPosition()
                )

            transition.setProgress(progress)
            transition.drawTransition(
                primaryBuffer.texture(),
                overlayBuffer.texture()
            )
        }
    }

    companion object
}
