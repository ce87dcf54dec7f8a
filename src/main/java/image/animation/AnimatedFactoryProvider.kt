package image.animation

import android.content.Context
import decoding.ImageFrameDecoder
import drawables.AnimatedDrawableCreator

/**
 * Provides the factory for animated drawables and the decoders used for animated images.
 */
interface AnimatedFactoryProvider {
    /**
     * Both the context and the returned factory are nullable.
     */
    fun getAnimatedDrawableFactory(context: Context?): AnimatedDrawableCreator?

    fun getPlatformBitmapFactory(): ImageFrameDecoder?


    fun getGifDecoderFactory(): ImageFrameDecoder?
}
