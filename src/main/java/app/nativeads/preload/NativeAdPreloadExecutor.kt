package app.nativeads.preload

import android.content.Context
import androidx.lifecycle.MutableLiveData
import ads.AdCallback
import ads.callback.AdCallbackRegistry
import ads3.Logger
import ads3.guardUntilFalse
import ads3.guardUntilFalseOrTimeout
import com.ads.control.helper.adnative.params.NativeResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import nativead.strategy.NativeLoadStrategy
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Keeps a FIFO queue of loaded native ads for one key and tracks requested against finished load
 * attempts.
 */
class NativeAdPreloadExecutor(private val key: String) {

    // ==== Callbacks & states ====
    private val callbacks = AdCallbackRegistry()                   // vòng đời callbacks
    /**
     * Both holders start at Empty. They reach Idle only once every requested attempt has finished.
     */
    private val state = MutableStateFlow<FetchState>(FetchState.Empty)
    private val stateLiveData = MutableLiveData<FetchState>(FetchState.Empty)

    // ==== Queue & trạng thái nạp ====
    private val queue: ArrayDeque<NativeResult.Loaded> = ArrayDeque()           // FIFO queue
    private val loading = AtomicBoolean(false)
    private val preloading = AtomicBoolean(false)
    private val scope = CoroutineScope(Dispatchers.Main)

    // ==== Đếm hạn mức ====
    private val loadedCount = AtomicInteger(0)
    private val requestedCount = AtomicInteger(0)

    /**
     * Nạp trước `preloadBuffer` quảng cáo (phủ hạn mức) bằng chiến lược [strategy].
     * Các callback sẽ được phát qua [callbacks]; khi load xong mới sẽ đẩy vào queue để cấp phát.
     */
    fun preload(context: Context, strategy: NativeLoadStrategy, preloadBuffer: Int) {
        requestAd(context, strategy, preloadBuffer)
    }

    /**
     * Lấy phần tử cuối của queue (hoặc null) mà KHÔNG loại bỏ khỏi queue.
     */
    fun peekAd(): NativeResult.Loaded? {
        // This returns the newest ad, while pollAd takes the oldest, so with two or more queued
        // they differ.
        val result = queue.lastOrNull()
        logDebugValue("GET => $result")
        logQueueSize()
        return result
    }

    /**
     * Lấy nhanh nội dung hiện có của queue.
     */
    fun getAdsSnapshot(): List<NativeResult.Loaded> = queue.toList()

    /**
     * Có đang load không.
     */
    fun isLoading(): Boolean = loading.get()

    /**
     * Có quảng cáo trong queue hoặc đang load.
     */
    fun hasAdsOrLoading(): Boolean {
        return isLoading() || queue.isNotEmpty()
    }

    /**
     * Lấy & loại bỏ 1 phần tử đầu queue (FIFO). Trả về null nếu không có.
     */
    fun pollAd(): NativeResult.Loaded? {
        val result = queue.removeFirstOrNull()
        logDebugValue("POLL => $result")
        logQueueSize()
        return result
    }

    /**
     * Waits on preloading, which is cleared after each attempt, so a caller can take an ad once
     * the first attempt finishes.
     */
    suspend fun pollOrAwaitAdNative(): NativeResult.Loaded? {
        guardUntilFalse(preloading)
        return pollAd()
    }

    fun addCallback(callback: AdCallback) {
        callbacks.addCallback(callback)
    }

    fun removeCallback(callback: AdCallback) {
        callbacks.removeCallback(callback)
    }

    private fun updateState(newState: FetchState) {
        logDebug("state execute =>> $newState")
        // LiveData.value may only be set on the main thread, which is why scope uses
        // Dispatchers.Main.
        stateLiveData.value = newState
        this.state.value = newState
    }

    private fun requestAd(context: Context, strategy: NativeLoadStrategy, preloadBuffer: Int) {
        if (preloadBuffer <= 0) throw IllegalArgumentException("Buffer must be greater than 0")
        // This is set before launching so that a pollOrAwaitAdNative call made right after preload
        // already waits.
        preloading.compareAndSet(false, true)
        // If an earlier batch is still loading after the 10s wait, this batch runs anyway and its
        // count is added to the same totals.
        scope.launch {
            if (loading.get()) logDebug("Waiting preload...")

            // Đợi tối đa 10s nếu đang bận
            guardUntilFalseOrTimeout(loading, 10_000)

            logDebug("Starting preload...")

            // Loading is emitted only when nothing is outstanding, so a batch that overlaps
            // another does not emit Loading again.
            if (requestedCount.get() == loadedCount.get()) {
                updateState(FetchState.Loading)
            }

            requestedCount.addAndGet(preloadBuffer)
            loading.set(true)

            repeat(preloadBuffer) {
                preloading.set(true)
                val loadResult = strategy.loadNativeAdWithStrategy(context)
                when (loadResult) {
                    is NativeResult.Loaded -> {
                        // Chỉ nhận khi trong hạn mức
                        if (loadedCount.get() <= requestedCount.get()) {
                            queue.addLast(loadResult)
                            logQueueSize()
                            updateState(FetchState.Consume(loadResult.nativeAd))

                            // The forwarder is attached only to ads that were queued, so their
                            // later events reach the registered callbacks.
                            loadResult.callback.setAdCallback(callbacks.createForwarder())
                            logDebug("Native loaded with result: ${loadResult}")
                        }
                        // Phát onAdLoaded cho consumer biết (không điều kiện hạn mức)
                        callbacks.forEachCallback { it.onAdLoaded() }
                    }

                    is NativeResult.FailToLoad -> {
                        callbacks.forEachCallback { it.onAdFailedToLoad(loadResult.error) }
                        logDebug("Native (${loadResult.message}) fail to load with message: ${loadResult.error?.message}")
                    }
                }

                // Failures also increment loadedCount. With buffer 2, requested goes 0→2 and the
                // two attempts bring loaded to 1 and then 2, which matches and emits Idle.
                preloading.set(false)
                // Hoàn tất 1 vòng nạp nếu vẫn trong hạn mức
                if (loadedCount.get() <= requestedCount.get()) {
                    if (loadedCount.incrementAndGet() == requestedCount.get()) {
                        updateState(FetchState.Idle)
                        loading.set(false)
                    }
                }
            }
        }
    }

    private fun logDebug(msg: String) {
        Logger.logInfo("FOR_TESTER_PRELOAD", formatLog(msg))
    }

    private fun logDebugValue(msg: String) {
        Logger.logInfo("FOR_TESTER_PRELOAD", formatLog(msg))
    }

    private fun logQueueSize() {
        logDebug("size of queue: ${queue.size}")
    }

    private fun formatLog(msg: String): String = "KEY[$key] $msg"

    companion object
}
