/*
 * Builds an AnimatedFactoryProvider by looking up a class by name at runtime and calling its
 * nine-argument constructor, then caches the result in this object. If the class or constructor is
 * missing, or construction or the cast throws, the caller gets null and the next call tries again.
 * After one success, every call returns that same instance and ignores the arguments passed.
 */
package image.animation

import analytics.AnalyticsTracker
import cache.AnimatedImageCache
import cache.LayoutGenerateRatioBinding
import cachekeys.MemoryCacheKey
import concurrency.AnimationExecutorService
import graphics.bitmappool.BitmapFactory2
import images.CachedImage
import java.lang.reflect.Constructor
import java.util.concurrent.ExecutorService

/**
 * Tries to create AnimatedFactoryProvider implementation using reflection.
 *
 * If none of the implementations were detected, static variable factory will stay null.
 */
object AnimatedFactoryLoader {

    /**
     * Becomes true only once factory is non-null and is never reset, so only failed attempts are
     * retried.
     */
    private var loaded = false

    private var factory: AnimatedFactoryProvider? = null

    @JvmStatic
    fun createAnimatedFactory(
        bitmapFactory: BitmapFactory2?,
        analyticsTracker: AnalyticsTracker?,
        clocks: LayoutGenerateRatioBinding<MemoryCacheKey, CachedImage>?,
        animatedCache: AnimatedImageCache,
        isMediaUriSupported: Boolean,
        enableDebugging: Boolean,
        maxGifFrameCacheForDecodeFrameInMB: Int,
        maxFramesInGifFrameCache: Int,
        executorService: ExecutorService?
    ): AnimatedFactoryProvider? {

        if (!loaded) {

            try {
                val factoryClass = Class.forName("com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl")
                // Parameter types must match the target constructor exactly and in order, with
                // Boolean and Int mapped to primitives. The last type is AnimationExecutorService,
                // so an executorService of any other type makes newInstance throw, and that
                // failure is swallowed below.
                val constructor: Constructor<*> = factoryClass.getConstructor(
                        BitmapFactory2::class.java,
                        AnalyticsTracker::class.java,
                        LayoutGenerateRatioBinding::class.java,
                        AnimatedImageCache::class.java,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        AnimationExecutorService::class.java)
                // Every Throwable here is caught and discarded, including a ClassCastException
                // from the cast. This leaves factory null and loaded false.
                factory =
                        constructor.newInstance(
                                bitmapFactory,
                                analyticsTracker,
                                clocks,
                                animatedCache,
                                isMediaUriSupported,
                                enableDebugging,
                                maxGifFrameCacheForDecodeFrameInMB,
                                maxFramesInGifFrameCache,
                                executorService) as AnimatedFactoryProvider
            } catch (ignored: Throwable) {
            }

            if (factory != null) {
                loaded = true
            }
        }
        return factory
    }
}
