package media

import android.graphics.BitmapFactory
import texture.BitmapTexture

/**
 * The picture a segment shows and the transition that leads out of it. The texture is made on
 * first use and decodes the image file once.
 */
class ImageClip(
    val path: String,
    val width: Int,
    val height: Int,
    val transitionType: String,
) {
    private var texture: BitmapTexture? = null

    fun texture(): BitmapTexture {
        return texture ?: BitmapTexture().also {
            it.setBitmap(BitmapFactory.decodeFile(path))
            texture = it
        }
    }
}
