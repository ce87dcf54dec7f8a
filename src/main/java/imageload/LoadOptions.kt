package imageload

/**
 * Shared settings for gallery thumbnails: thumbnail is the cross-fade, in milliseconds, with which
 * a picker thumbnail appears once loaded.
 */
object LoadOptions {
    const val thumbnail = 150
}
