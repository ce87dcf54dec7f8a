package gles

import android.opengl.GLES20
import texture.GlTexture

/**
 * An offscreen framebuffer with one RGBA texture attached; what render draws lands in texture().
 * It holds nothing until resize gives it a size.
 */
class FrameBuffer {
    private val texture = GlTexture()
    private var framebufferId = -1

    fun texture(): GlTexture = texture

    fun resize(width: Int, height: Int) {
        release()
        if (width <= 0 || height <= 0) return
        texture.initialize()
        texture.bind(GLES20.GL_TEXTURE_2D)
        GLES20.glTexImage2D(
            GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
            GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null
        )
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        // The texture's id is read back from the binding, since GlTexture keeps it to itself.
        val textureId = IntArray(1)
        GLES20.glGetIntegerv(GLES20.GL_TEXTURE_BINDING_2D, textureId, 0)
        texture.unbind(GLES20.GL_TEXTURE_2D)

        val ids = IntArray(1)
        GLES20.glGenFramebuffers(1, ids, 0)
        framebufferId = ids[0]
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId)
        GLES20.glFramebufferTexture2D(
            GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureId[0], 0
        )
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
    }

    /**
     * Runs block with this framebuffer as the draw target, then restores the screen.
     */
    fun render(block: () -> Unit) {
        if (framebufferId == -1) return
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId)
        block()
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
    }

    fun release() {
        if (framebufferId != -1) {
            GLES20.glDeleteFramebuffers(1, intArrayOf(framebufferId), 0)
            framebufferId = -1
        }
        texture.delete()
    }
}
