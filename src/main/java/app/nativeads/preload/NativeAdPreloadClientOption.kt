/*
 * Client preload options; defaults are buffer 1, preloadOnResume true, preloadAfterShow false.
 */
package app.nativeads.preload

data class NativeAdPreloadClientOption(val preloadAfterShow: Boolean = false, val preloadBuffer: Int = 1, val preloadOnResume : Boolean = true) {
    companion object
}
