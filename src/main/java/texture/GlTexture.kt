package texture

import android.opengl.GLES20

/**
 * A base class for creating and managing OpenGL ES 2.0 textures.
 * @property textureId The unique identifier for the texture.
 */
open class GlTexture(private var textureId: Int = -1) {

    /**
     * Sets the texture parameters for filtering and wrapping.
     * @param target The texture target (e.g., GLES20.GL_TEXTURE_2D).
     */
    open fun setParameters(target: Int) = Unit

    /**
     * Generate a new textureID.
     */
    open fun generate() {
        val buffer = IntArray(1).also {
            // Requires a current GL context on the calling thread.
            GLES20.glGenTextures(1, it, 0)
        }

        textureId = buffer[0]
    }

    /**
     * Un-binds the textureID from the openGLES20: bind(0)
     */
    open fun unbind(target: Int) {
        // Binding 0 restores the default texture for the target.
        GLES20.glBindTexture(target, 0)
    }

    /**
     * Binds the textureID
     */
    open fun bind(target: Int) {
        GLES20.glBindTexture(target, textureId)
    }

    /**
     * Generates a new textureID if none exists yet, or always when [force] is set.
     */
    open fun initialize(force: Boolean = false) {
        // -1 means no id has been generated yet; force regenerates regardless.
        if (textureId == -1 || force) {
            generate()
        }
    }

    /**
     * Deletes the texture if a textureID has been generated.
     */
    open fun delete() {
        // Nothing to free when no id exists. Resetting to -1 makes repeated delete calls no-ops
        // and lets initialize generate again.
        if (textureId == -1) return

        GLES20.glDeleteTextures(1, intArrayOf(textureId), 0)
        textureId = -1
    }

    /**
     * Uploads the texture data to the GPU.
     */
    open fun uploadTexture() = Unit

    /**
     * Empty companion object allows extension functions on GlTexture.Companion.
     */
    companion object

}
