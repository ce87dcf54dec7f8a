package app.image

/**
 * The Glide transformation that rounds a loaded image's corners by the given radius in pixels;
 * the screens import it under this one name.
 */
typealias RoundedCornersTransform = com.bumptech.glide.load.resource.bitmap.RoundedCorners
