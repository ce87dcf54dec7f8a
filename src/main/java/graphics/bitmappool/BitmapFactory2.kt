package graphics.bitmappool

/** Fresco's bitmap factory, which the pooled factory here fills in. */
typealias BitmapFactory2 = com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory
