/*
 * Holds a SharedPool built from the pool factory's pooled byte-buffer factory, and keeps that
 * factory's flex byte-array pool.
 */
package graphics.bitmappool

import bitmaps.ImageCreator
import com.facebook.imagepipeline.memory.FlexByteArrayPool
import com.facebook.imagepipeline.memory.PoolFactory

class PoolHolder(poolFactory: PoolFactory) : ImageCreator {
    private val pool: SharedPool = SharedPool(poolFactory.pooledByteBufferFactory)
    private val flexByteArrayPool: FlexByteArrayPool = poolFactory.flexByteArrayPool

    companion object
}
