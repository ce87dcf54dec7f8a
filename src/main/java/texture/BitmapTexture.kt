package texture

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLUtils

/**
 * A class representing a texture that can be created from a Bitmap.
 */
open class BitmapTexture : ProjectedTexture() {
    private var bitmap: Bitmap? = null
    private var alternateBitmap: Bitmap? = null
    private var showAlternate: Boolean = false

    /**
     * Uploads the texture data from a Bitmap to the OpenGL texture.
     */
    override fun uploadTexture() {
        // The main bitmap is used only when no alternate is set; a recycled alternate uploads
        // nothing.
        if (showAlternate) {
            alternateBitmap?.let { alternateBitmap ->
                if (!alternateBitmap.isRecycled) {
                    // Uploads mip level 0 into whatever texture is bound to GL_TEXTURE_2D, so bind
                    // first on a thread with a current GL context.
                    GLUtils.texImage2D(
                        GLES20.GL_TEXTURE_2D,
                        0,
                        alternateBitmap,
                        0
                    )
                }
            } ?: run {
                bitmap?.let { bitmap ->
                    if (!bitmap.isRecycled) {
                        GLUtils.texImage2D(
                            GLES20.GL_TEXTURE_2D,
                            0,
                            bitmap,
                            0
                        )
                    }
                }
            }
        } else {
            // Recycled bitmaps are skipped because their pixel data is no longer usable.
            bitmap?.let { bitmap ->
                if (!bitmap.isRecycled) {
                    GLUtils.texImage2D(
                        GLES20.GL_TEXTURE_2D,
                        0,
                        bitmap,
                        0
                    )
                }
            }
        }
    }

    /**
     * Sets the Bitmap for the texture.
     *
     * @param bitmap The Bitmap to be used for the texture.
     */
    fun setBitmap(bitmap: Bitmap?) {
        // Nothing is uploaded here; the bitmap takes effect on the next uploadTexture call.
        this.bitmap = bitmap
    }

}
