/*
 * Keeps one paused, looping ExoPlayer per onboarding item id, prepared ahead of time so a screen
 * can take a player that is already buffered. preloadAllVideos walks the items in order and awaits
 * preloadVideo for each one. preloadVideo builds a player from createPlayer, an item from
 * createMediaItem and a source from createMediaSource, stores the player, and suspends until the
 * first ready state or error. All players read through one SimpleCache held in the companion, and
 * registered listeners hear of ready players both from player callbacks and from getPlayer.
 * release tears down the players, the listeners and the shared cache together.
 */
package app.onboarding.preload

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import kotlin.coroutines.resume
import onboarding.OnboardingModel

/**
 * Built only through getInstance, which passes the application context so the held context is not
 * tied to a screen's lifetime.
 */
class VslVideoPreload private constructor(private val context: Context) {

    /**
     * Keyed by OnboardingModel.id. An entry is added as soon as preparation starts, before the
     * video is ready, and stays even if loading fails, so preloadAllVideos does not retry that id
     * until release clears the map.
     */
    private val players = mutableMapOf<String, ExoPlayer>()
    /**
     * Called in registration order by notifyListeners; a listener added twice is called twice.
     */
    private val listeners = mutableListOf<PreloadListener>()

    interface PreloadListener {
        fun onPreloaded(videoName: String, player: ExoPlayer)
    }

    companion object {
        @Volatile
        private var INSTANCE: VslVideoPreload? = null
        /**
         * Shared by every player this class builds and kept in the companion rather than the
         * instance. A SimpleCache locks its folder, so only one may exist for media_cache at a
         * time; release nulls this field before a new one can be made.
         */
        private var cache: SimpleCache? = null

        /**
         * Double-checked locking: the volatile read skips the lock once INSTANCE is set, and the
         * second check inside synchronized stops two racing callers from each building an
         * instance.
         */
        fun getInstance(context: Context): VslVideoPreload {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: VslVideoPreload(context.applicationContext).also {
                    INSTANCE = it
                }
            }
        }

        /**
         * Releases and forgets the singleton under the same lock as getInstance, so the next
         * getInstance builds a fresh instance and the next preload builds a fresh cache.
         */
        fun release() {
            synchronized(this) {
                INSTANCE?.release()
                INSTANCE = null
            }
        }
    }

    fun addListener(listener: PreloadListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: PreloadListener) {
        listeners.remove(listener)
    }

    fun clearListeners() {
        listeners.clear()
    }

    /**
     * Returns null for an unknown id. When the stored player is already ready, every listener is
     * told synchronously before the player is returned, so a listener added after preloading
     * finished still receives it.
     */
    fun getPlayer(id: String): ExoPlayer? {
        return players[id]?.also { player ->
            if (player.playbackState == Player.STATE_READY) {
                notifyListeners(id, player)
            }
        }
    }

    fun getPlayerCount(): Int = players.size

    /**
     * Only pauses: players keep their buffers and position and stay in the map.
     */
    fun pauseAll() {
        players.values.forEach { player ->
            player.pause()
        }
    }

    /**
     * Sequential: each preloadVideo suspends until its player is ready or fails, and only then
     * does the next item start loading. Items with an empty video string are skipped, as are ids
     * already in the map, so a repeat call loads only new ids.
     */
    suspend fun preloadAllVideos(items: List<OnboardingModel>) {
        items.filter { it.video.isNotEmpty() }.forEach { item ->
            if (!players.containsKey(item.id)) {
                preloadVideo(item)
            }
        }
    }

    /**
     * The whole block runs before the coroutine suspends, so the player is already stored under
     * item.id and preparing while the caller waits. The continuation is resumed by the first ready
     * state or error, never with an exception.
     */
    suspend fun preloadVideo(item: OnboardingModel) = suspendCancellableCoroutine<Unit> { continuation ->
        val player = createPlayer().apply {
            setMediaSource(createMediaSource(createMediaItem(context,item.video)))
            // Loops the single item so a shown video restarts instead of ending.
            repeatMode = Player.REPEAT_MODE_ONE
            prepare()
            // Buffering proceeds after prepare, but the video stays paused until a consumer sets
            // playWhenReady.
            playWhenReady = false
            volume = 1f
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    // The listener stays attached after the first resume, so later returns to the
                    // ready state, such as after a seek or rebuffer, notify listeners again; the
                    // isCompleted check keeps resume from running twice.
                    if (playbackState == Player.STATE_READY) {
                        if (!continuation.isCompleted) {
                            continuation.resume(Unit)
                        }
                        notifyListeners(item.id, this@apply)
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    android.util.Log.e("VslVideoPreload", "Error loading video: ${error.message}", error)
                    if (error.cause != null) {
                        android.util.Log.e("VslVideoPreload", "Cause: ${error.cause?.message}", error.cause)
                    }
                    // Errors resume the caller normally so one bad video does not stop
                    // preloadAllVideos. Listeners are not told, and the failed player stays in the
                    // map.
                    if (!continuation.isCompleted) {
                        continuation.resume(Unit)
                    }
                }
            })
        }
        players[item.id] = player
    }

    /**
     * Each player is released before the map is cleared, and the cache goes last, once no player
     * can still read through it.
     */
    fun release() {
        players.values.forEach { player ->
            player.release()
        }
        players.clear()
        clearListeners()

        // Release cache when singleton is destroyed
        cache?.release()
        cache = null
    }
    private fun createPlayer(): ExoPlayer {
        // Decoder fallback lets the player try another decoder when the first one fails to
        // initialise. Extension renderers are used when present but rank after the built-in ones.
        val renderersFactory = DefaultRenderersFactory(context)
            .setEnableDecoderFallback(true)
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)

        return ExoPlayer.Builder(context)
            .setRenderersFactory(renderersFactory)
            .build()
    }

    private fun createMediaSource(mediaItem: MediaItem): MediaSource {
        // Create cache if not exists
        if (cache == null) {
            val cacheDir = File(context.cacheDir, "media_cache")
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }

            // Least recently used content is evicted once the cache passes 100 * 1024 * 1024 =
            // 104,857,600 bytes.
            val evictor = LeastRecentlyUsedCacheEvictor(100 * 1024 * 1024L) // 100MB
            cache = SimpleCache(
                cacheDir,
                evictor,
                StandaloneDatabaseProvider(context)
            )
        }

        // Create HTTP data source factory for network content
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
            .setConnectTimeoutMs(30000)
            .setReadTimeoutMs(30000)
            .setAllowCrossProtocolRedirects(true)
            .setDefaultRequestProperties(mapOf(
                "User-Agent" to "ExoPlayerApp/1.0",
                "Accept" to "*/*",
                "Accept-Encoding" to "gzip, deflate"
            ))

        // Handles local schemes such as android.resource, file and content itself. It passes http
        // and https to the HTTP factory above, which waits up to 30 seconds to connect and to
        // read, and follows redirects between http and https.
        val defaultDataSourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory)

        // Wrap with cache data source factory
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(cache!!) // Use !! since we just created it above
            .setUpstreamDataSourceFactory(defaultDataSourceFactory)
            .setCacheWriteDataSinkFactory(null)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

        // Reads go through the cache first. With a null write sink, fetched data is not added to
        // the cache by this source. FLAG_IGNORE_CACHE_ON_ERROR makes a cache read error fall
        // through to the upstream source for the rest of that request. Progressive extraction fits
        // single-file media such as the MP4 items from createMediaItem.
        return ProgressiveMediaSource.Factory(cacheDataSourceFactory)
            .createMediaSource(mediaItem)
    }
    private fun createMediaItem(context: Context, videoPath: String): MediaItem {
        return try {
            android.util.Log.d("VslVideoPreload", "Creating MediaItem for path: $videoPath")

            // Check if it's a raw resource
            val resourceId = context.resources.getIdentifier(
                videoPath,
                "raw",
                context.packageName
            )

            val mediaItem = if (resourceId != 0) {
                // It's a raw resource
                val uri = Uri.parse("android.resource://${context.packageName}/raw/$videoPath")
                android.util.Log.d("VslVideoPreload", "Using resource URI: $uri")
                MediaItem.fromUri(uri)
            } else {
                // Otherwise treat the path as a direct URI
                android.util.Log.d("VslVideoPreload", "Using direct URI: $videoPath")
                MediaItem.Builder()
                    .setUri(videoPath)
                    .setMimeType(MimeTypes.VIDEO_MP4)
                    .build()
            }
            mediaItem
        } catch (e: Exception) {
            android.util.Log.e("VslVideoPreload", "Error creating MediaItem: ${e.message}", e)
            // Fall back to a plain media item for the path
            MediaItem.fromUri(videoPath)
        }
    }

    /**
     * Runs on the caller's thread: the player's callback thread for ready events, or the thread
     * that called getPlayer.
     */
    private fun notifyListeners(videoName: String, player: ExoPlayer) {
        listeners.forEach { listener ->
            listener.onPreloaded(videoName, player)
        }
    }
}
