/*
 * Runs a 30-minute sale countdown measured from a start instant that is saved as text in
 * AppPreferences the first time a countdown starts, so the remaining time carries over between
 * calls. observe attaches a lifecycle observer: onStart starts the countdown while a start time
 * exists and nothing is purchased, otherwise it reports finish, and onStop cancels. startCountDown
 * turns the elapsed time into the remaining milliseconds for an Android CountDownTimer, which
 * sends zero-padded minute and second text to the listener once a second. Every path through
 * cancelCountDown, including each call to startTimer, also detaches the lifecycle observer.
 */
package app.countdown

import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.billing.PremiumManager as PurchaseManager
import com.elrino.artimindchatbox.utils.AppPreferences
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlin.time.Duration

class SaleCountdownTimer {

    private var countDownTimer: CountDownTimer? = null
    private var listener: CountdownListener? = null
    private var lifecycle: Lifecycle? = null

    /**
     * Shared by observe and removeLifecycleObserver, so both must refer to this same instance for
     * removal to work.
     */
    private var lifecycleObserver: LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            Log.i(TAG, "onStart: ")
            // A missing start time means no sale was ever begun; a purchase ends the offer early.
            // Either case reports finish instead of counting.
            if (AppPreferences.getInstance().saleOffStartTime != null && !PurchaseManager.getInstance().isPurchased()) {
                startCountDown()
                return
            }
            listener?.onFinish()
            removeLifecycleObserver()
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            Log.i(TAG, "onPause: ")
            cancelCountDown()
        }
    }

    /**
     * Does nothing until observe has stored a lifecycle.
     */
    private fun removeLifecycleObserver() {
        lifecycle?.removeObserver(lifecycleObserver)
    }

    /**
     * totalTime is in milliseconds. If 12 minutes have passed, millisInFuture is 1,800,000 -
     * 720,000 = 1,080,000, ticking every 1,000 ms.
     */
    private fun startTimer(totalTime: Long, elapsedTime: Duration) {
        // Stops any running timer first, so only one timer ever drives the listener.
        cancelCountDown()
        val millisInFuture = totalTime - elapsedTime.inWholeMilliseconds
        val interval = DateTimeUnit.SECOND.duration.inWholeMilliseconds
        val timer = object : CountDownTimer(millisInFuture, interval) {
            override fun onFinish() {
                Log.i(TAG, "Finish count down")
                Log.i(TAG, "onFinish: removeObserver")
                removeLifecycleObserver()
                listener?.onFinish()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Splits the remainder. For 125,000 ms, minutes is 2 and seconds is (125,000 -
                // 120,000) / 1,000 = 5, giving "02" and "05".
                val minutes = millisUntilFinished / minuteInMillis
                val seconds = (millisUntilFinished - minuteInMillis * minutes) / secondInMillis
                val minuteText = String.format("%02d", minutes.toInt())
                val secondText = String.format("%02d", seconds.toInt())
                listener?.onTick(minuteText, secondText)
                Log.i(TAG, "onTick: minute $minuteText, secs $secondText")
            }
        }
        countDownTimer = timer
        timer.start()
    }

    /**
     * Safe to call when no timer runs; the observer is still removed.
     */
    fun cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
        Log.i(TAG, "cancel: removeObserver")
        removeLifecycleObserver()
    }

    /**
     * Stores the lifecycle so it can be detached later. If the lifecycle is already started,
     * adding the observer delivers onStart right away.
     */
    fun observe(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
        lifecycle.addObserver(lifecycleObserver)
    }

    fun setListener(listener: CountdownListener) {
        this.listener = listener
    }

    /**
     * The first call saves the current instant, so later calls measure elapsed time from that same
     * moment.
     */
    fun startCountDown() {
        // The sale offer lasts 30 minutes from the first recorded start time
        val totalTime = 30 * minuteInMillis
        if (AppPreferences.getInstance().saleOffStartTime == null) {
            AppPreferences.getInstance().saleOffStartTime = Clock.System.now().toString()
        }
        val elapsedTime = getElapsedTime()
        // isSaleOver reads the elapsed time again itself; the value from getElapsedTime above is
        // only used to size the timer.
        if (isSaleOver()) {
            Log.i(TAG, "Finish sale off time")
            Log.i(TAG, "startCountDown: removeObserver")
            removeLifecycleObserver()
            listener?.onFinish()
        } else {
            Log.i(TAG, "Start count down")
            startTimer(totalTime, elapsedTime)
        }
    }

    companion object {
        private val TAG = SaleCountdownTimer::class.java.simpleName

        /**
         * Lazy, so the millisecond values are computed on first use and then reused.
         */
        val minuteInMillis by lazy { DateTimeUnit.MINUTE.duration.inWholeMilliseconds }
        val secondInMillis by lazy { DateTimeUnit.SECOND.duration.inWholeMilliseconds }

        private fun getElapsedTime(): Duration {
            val now = Clock.System.now()
            val startTime = AppPreferences.getInstance().saleOffStartTime
            // With no saved start time, the elapsed time is zero.
            return if (startTime != null) now - Instant.parse(startTime) else now - now
        }

        private fun getSaleOffDuration(): Long = 30 * minuteInMillis

        /**
         * True once 30 minutes have passed since the saved start, or once a purchase exists.
         * Exactly 1,800,000 ms counts as over.
         */
        fun isSaleOver(): Boolean {
            val saleOffDuration = getSaleOffDuration()
            return getElapsedTime().inWholeMilliseconds >= saleOffDuration || PurchaseManager.getInstance().isPurchased()
        }

        /**
         * This does not check elapsed time, so it stays true after the window ends;
         * isSaleOver covers expiry.
         */
        fun isEnabled(): Boolean =
            !PurchaseManager.getInstance().isPurchased() && AppPreferences.getInstance().saleOffStartTime != null
    }

    /**
     * Receives two-digit text for each tick and one call when the sale ends or does not apply.
     */
    interface CountdownListener {
        fun onTick(minutes: String, seconds: String)

        fun onFinish()
    }
}
