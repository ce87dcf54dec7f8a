package app.media3

import android.media.MediaCodec
import java.nio.ByteBuffer

object MediaCodecUtils {
    /**
     * The encoded data of the output buffer at index, or null when the codec has none there.
     */
    fun getOutputBuffer(codec: MediaCodec, index: Int): ByteBuffer? = codec.getOutputBuffer(index)
}
