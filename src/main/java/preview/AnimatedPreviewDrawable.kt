package preview

/**
 * A template preview that plays: the drawables an animated image decodes to (animated WebP or GIF)
 * all start and stop through Animatable.
 */
typealias AnimatedPreviewDrawable = android.graphics.drawable.Animatable
