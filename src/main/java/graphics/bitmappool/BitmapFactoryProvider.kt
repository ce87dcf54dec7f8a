package graphics.bitmappool

import core.CloseableReferenceFactory
import memory.PoolFactory
import platform.PlatformDecoder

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
