/*
 * Runs a 30-minute sale-off countdown measured from a start instant kept in AppPreferences as an
 * ISO string, so the time left survives restarts. The companion works out the elapsed time and the
 * over and running flags from that instant and the purchase state. An instance is attached with
 * observeLifecycle. Each lifecycle start begins or resumes the countdown, and each stop cancels
 * only the timer. The timer sends the listener zero-padded minutes and seconds every second, and
 * when it ends it detaches the observer and calls onFinish.
 */
package com.elrino.artimindchatbox.manager

import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.billing.PremiumManager as PurchaseManager
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import com.elrino.artimindchatbox.utils.AppPreferences
import kotlin.time.Duration

class CountDownTimeManager() {
    companion object {
        private val minuteMillisProvider: Lazy<Long> = lazy { DateTimeUnit.MINUTE.duration.inWholeMilliseconds }
        private val secondMillisProvider: Lazy<Long> = lazy { DateTimeUnit.SECOND.duration.inWholeMilliseconds }
        private val logTag: String = CountDownTimeManager::class.java.simpleName

        val minuteMillis: Long get() = minuteMillisProvider.value
        val secondMillis: Long get() = secondMillisProvider.value

        // Time passed since the stored sale-off start, zero when none is stored
        private val elapsedTime: Duration
            get() {
                val now = Clock.System.now()
                val saleOffStartTime = AppPreferences.getInstance().saleOffStartTime
                return if (saleOffStartTime != null) now - Instant.parse(saleOffStartTime) else now - now
            }

        /**
         * 30 × 60,000 = 1,800,000 ms.
         */
        private val retentionTimeMillis: Long get() = 30 * minuteMillis

        /**
         * With no stored start the elapsed time is zero, so this is then true only after a
         * purchase.
         */
        val isSaleOffOver: Boolean
            get() = elapsedTime.inWholeMilliseconds >= retentionTimeMillis || PurchaseManager.getInstance().isPurchased()

        /**
         * Elapsed time is not checked, so this stays true after the 30 minutes pass until a
         * purchase is made.
         */
        val isSaleOffRunning: Boolean
            get() = !PurchaseManager.getInstance().isPurchased() && AppPreferences.getInstance().saleOffStartTime != null
    }

    private var lifecycle: Lifecycle? = null

    private val lifecycleObserver: LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            Log.i(logTag, "onStart: ")
            // onStart never stores a start instant itself, so startCountDown must have been called
            // before for a resume to happen.
            if (AppPreferences.getInstance().saleOffStartTime != null && !PurchaseManager.getInstance().isPurchased()) {

                startCountDown()
            } else {
                listener?.onFinish()
                removeObserver()
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            Log.i(logTag, "onPause: ")
            // Cancels only the timer, so this observer stays to resume it on the next start.
            countDownTimer?.cancel()
        }
    }

    private var countDownTimer: CountDownTimer? = null
    private var listener: CountDownListener? = null

    fun setListener(listener: CountDownListener) {
        this.listener = listener
    }

    private fun removeObserver() {
        lifecycle?.removeObserver(lifecycleObserver)
    }

    private fun scheduleCountDown(
        retentionTimeMillis: Long,
        alreadyPassedTime: Duration
    ) {
        // Cancels any earlier timer so repeated starts never run two timers at once.
        countDownTimer?.cancel()
        // For example, after 12 minutes: 1,800,000 − 720,000 = 1,080,000 ms left.
        val millisInFuture = retentionTimeMillis - alreadyPassedTime.inWholeMilliseconds
        val countDownInterval = DateTimeUnit.SECOND.duration.inWholeMilliseconds

        countDownTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onFinish() {
                Log.i(logTag, "Finish count down")
                Log.i(logTag, "onFinish: removeObserver")
                removeObserver()
                listener?.onFinish()
            }

            override fun onTick(millisUntilFinished: Long) {
                // For example, 61,500 ms gives minute 1 and second (61,500 − 60,000) / 1,000 = 1,
                // shown as "01" and "01".
                val minute = millisUntilFinished / minuteMillis
                val second = (millisUntilFinished - minute * minuteMillis) / secondMillis
                val strMinute = String.format("%02d", minute.toInt())
                val strSecond = String.format("%02d", second.toInt())
                listener?.onTick(strMinute, strSecond)
                Log.i(logTag, "onTick: minute $strMinute, secs $strSecond")
            }
        }
        countDownTimer?.start()
    }

    /**
     * Also detaches the observer, so later lifecycle starts don't restart the timer.
     */
    fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
        Log.i(logTag, "cancel: removeObserver")
        removeObserver()
    }

    /**
     * Keeps the lifecycle so removeObserver can detach later. Adding an observer to an already
     * started lifecycle delivers onStart at once.
     */
    fun observeLifecycle(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
        lifecycle.addObserver(lifecycleObserver)
    }

    fun startCountDown() {
        val retentionTimeMillis = 30 * minuteMillis
        // Only the first call stores the start, so later calls resume the same window instead of
        // resetting it.
        if (AppPreferences.getInstance().saleOffStartTime == null) {
            AppPreferences.getInstance().saleOffStartTime = Clock.System.now().toString()
        }

        // Read once here and passed on, so the scheduled length matches this moment; isSaleOffOver
        // reads its own fresh value.
        val alreadyPassedTime = elapsedTime
        // check sale off over or not
        if (isSaleOffOver) {
            Log.i(logTag, "Finish sale off time")
            Log.i(logTag, "startCountDown: removeObserver")
            removeObserver()
            listener?.onFinish()
        } else {
            Log.i(logTag, "Start count down")
            scheduleCountDown(
                retentionTimeMillis,
                alreadyPassedTime
            )
        }
    }


    /**
     * onTick gets two-digit strings, and onFinish comes after the timer ends, the sale is over, or
     * no start or a purchase is found.
     */
    interface CountDownListener {
        fun onTick(minute: String, second: String)
        fun onFinish()
    }
}
