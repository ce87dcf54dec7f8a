/*
 * Builds the BitmapFactory2 as a PooledBitmapFactory that draws bitmaps from the pool factory's
 * bitmap pool and wraps them with the given reference factory.
 */
package graphics.bitmappool

import com.facebook.imagepipeline.core.CloseableReferenceFactory
import com.facebook.imagepipeline.memory.PoolFactory
import com.facebook.imagepipeline.platform.PlatformDecoder

object BitmapFactoryProvider {

    /**
     * Creates a [BitmapFactory2]
     *
     * @return image factory
     */
    @JvmStatic
    fun create(
        poolFactory: PoolFactory,
        platformDecoder: PlatformDecoder,
        closeableReferenceFactory: CloseableReferenceFactory
    ): BitmapFactory2 = PooledBitmapFactory(poolFactory.bitmapPool, closeableReferenceFactory)
}
