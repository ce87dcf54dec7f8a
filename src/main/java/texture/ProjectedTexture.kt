package texture

import android.opengl.GLES20
import android.opengl.Matrix
import glmath.Mat4
import glmath.Matrices

/**
 * A class representing a projected texture in OpenGL ES 2.0.
 */
open class ProjectedTexture : GlTexture() {

    /**
     * Gets the current matrix used for the texture projection.
     * @return The projection matrix.
     */
    var matrix: Mat4 = Matrices.create()
        private set

    /**
     * The rotation angle of the texture.
     */
    private var rotation: Float = 0f

    private var viewWidth: Int = 0
    private var viewHeight: Int = 0

    private var imageWidth: Int = 0
    private var imageHeight: Int = 0

    private var scaleX: Float = 0f
    private var scaleY: Float = 0f
    /**
     * Sets the texture parameters for filtering and wrapping.
     * @param target The texture target (e.g., GLES20.GL_TEXTURE_2D).
     */
    override fun setParameters(target: Int) {
        GLES20.glTexParameteri(
            target,
            GLES20.GL_TEXTURE_MIN_FILTER,
            GLES20.GL_LINEAR
        )

        GLES20.glTexParameteri(
            target,
            GLES20.GL_TEXTURE_MAG_FILTER,
            GLES20.GL_LINEAR
        )

        GLES20.glTexParameteri(
            target,
            GLES20.GL_TEXTURE_WRAP_S,
            GLES20.GL_CLAMP_TO_EDGE
        )

        GLES20.glTexParameteri(
            target,
            GLES20.GL_TEXTURE_WRAP_T,
            GLES20.GL_CLAMP_TO_EDGE
        )
    }

    /**
     * Generates a new textureID.
     */
    override fun generate() {
        super.generate()
    }

    /**
     * Rebuilds the projection matrix so the image keeps its aspect ratio inside the view.
     */
    fun updateProjection() {
        // Until both sizes are non-zero, the previous matrix is kept.
        if (viewWidth == 0 || viewHeight == 0 || imageWidth == 0 || imageHeight == 0) {
            return
        }

        // A fresh Mat4 is assigned each time, so references read earlier keep the old projection.
        matrix = Matrices.create()

        val projectionMatrix = FloatArray(16)
        // -1 in any size selects a plain square projection with no aspect fitting.
        if (viewWidth != -1 && viewHeight != -1 && imageWidth != -1 && imageHeight != -1) {
            val pixelScale = 1f
            scaleX = pixelScale
            scaleY = pixelScale

            val displayRatio = viewWidth.toFloat() / viewHeight.toFloat()
            val imageRatio = imageWidth.toFloat() / imageHeight.toFloat()
            // Widens the range on one axis to keep the image's aspect ratio. E.g. view 1920x1080
            // (1.78) with a square image (1.0) gives scaleY 1.78, so y spans -1.78..1.78 while x
            // stays -1..1.
            if (displayRatio > imageRatio) {
                scaleY = displayRatio / imageRatio
                Matrix.orthoM(
                    projectionMatrix, 0, -pixelScale, pixelScale, -scaleY, scaleY, -1.0f, 5.0f
                )
            } else {
                scaleX = imageRatio / displayRatio
                Matrix.orthoM(
                    projectionMatrix, 0, -scaleX, scaleX, -pixelScale, pixelScale, -1.0f, 5.0f
                )
            }
        } else {
            Matrix.orthoM(
                projectionMatrix, 0, -1.0f, 1.0f, -1.0f, 1.0f, -1.0f, 5.0f
            )
        }

        // Rotation is in degrees about the z axis and is applied to vertices before the
        // orthographic scaling.
        Matrix.rotateM(projectionMatrix, 0, rotation, 0.0f, 0.0f, 1.0f)

        val viewMatrix = FloatArray(16)
        // Camera at z=5, looking at the origin with +Y up.
        Matrix.setLookAtM(viewMatrix, 0, 0.0f, 0.0f, 5.0f, 0f, 0f, 0f, 0f, 1f, 0f)

        // Result is projection times view, written into the matrix's backing array.
        Matrix.multiplyMM(
            matrix.array,
            0,
            projectionMatrix,
            0,
            viewMatrix,
            0
        )
    }

    /**
     * Sets the rotation angle of the texture.
     * @param rotation The rotation angle in degrees.
     */
    fun setRotation(rotation: Float) {
        this.rotation = rotation
        updateProjection()
    }

    fun setViewSize(width: Int, height: Int) {
        // Zero sizes are ignored, and unchanged sizes skip the rebuild.
        if (width == 0 || height == 0) return

        if (width != viewWidth || height != viewHeight) {
            viewWidth = width
            viewHeight = height

            updateProjection()
        }
    }

    fun setImageSize(width: Int, height: Int) {
        // Zero sizes are ignored, and unchanged sizes skip the rebuild.
        if (width == 0 || height == 0) return

        if (width != imageWidth || height != imageHeight) {
            imageWidth = width
            imageHeight = height

            updateProjection()
        }
    }
}
