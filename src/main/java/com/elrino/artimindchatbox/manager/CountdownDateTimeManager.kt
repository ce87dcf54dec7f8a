/*
 * Runs a five-day countdown whose end time is saved in app preferences on first use, so it
 * survives restarts. refresh either reports finish, when five days have elapsed or a purchase
 * exists, or starts a one-second CountDownTimer that sends zero-padded day, hour, minute and
 * second strings to the listener. The lifecycle observer cancels ticking on stop and calls refresh
 * again on start.
 */
package com.elrino.artimindchatbox.manager

import android.os.CountDownTimer
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.billing.PremiumManager as PurchaseClient
import com.elrino.artimindchatbox.utils.AppPreferences
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset

@StabilityInferred(parameters = 0)
class CountdownDateTimeManager {
	private val oneDayMillis: Long = 86400000
	private val oneHourMillis: Long = 3600000
	/**
	 * 432,000,000 ms, used both to stamp the end time and as the expiry threshold.
	 */
	private val fiveDaysMillis: Long = 5 * 86400000L // 5 days in milliseconds

	private var timer: CountDownTimer? = null
	private var listener: CountdownListener? = null
	private var lifecycle: Lifecycle? = null

	// The stored value is the countdown end time, so this yields the time elapsed since the countdown started.
	private fun getRemainingMillis(): Long {
		val currentTimeMillis = System.currentTimeMillis()

		val time = AppPreferences.getInstance().getCountdownEndTime()
		return if (time != null) {
			val remainingTime = fiveDaysMillis - time.toLong()
			currentTimeMillis + remainingTime
		} else {
			// The first call starts the countdown: the end time is saved as now plus five days,
			// and the elapsed time is 0.
			val timeCountdownEndMillis = currentTimeMillis + fiveDaysMillis
			AppPreferences.getInstance().setCountdownEndTime(timeCountdownEndMillis.toString())
			0L
		}
	}

	private fun removeLifecycleObserver() {
		lifecycle?.removeObserver(lifecycleObserver)
	}

	private fun startTimer(millisInFuture: Long) {
		// Cancelling first keeps only one timer ticking. The lifecycle observer stays
		// attached.
		timer?.cancel()
		timer = CountdownTickTimer(
			millisInFuture = millisInFuture,
			manager = this,
			countDownInterval = Duration.ofSeconds(1).toMillis()
		).start()
	}

	fun stop() {
		timer?.cancel()
		timer = null
		removeLifecycleObserver()
	}

	fun isExpired(): Boolean {
		val remainingMillis = getRemainingMillis()
		// Calling this can itself stamp the end time through getRemainingMillis when none is
		// stored yet.
		val isExpired = remainingMillis >= fiveDaysMillis || PurchaseClient.getInstance().isPurchased()
		return isExpired
	}

	fun setListener(listener: CountdownListener) {
		this.listener = listener
	}

	fun refresh() {
		val remainingMillis = getRemainingMillis()

		if (isExpired()) {
			removeLifecycleObserver()
			listener?.onFinish()
		} else {
			// This is the time left; for example, an elapsed 86,400,000 ms (one day) gives
			// 345,600,000 ms, a four-day timer.
			val countDownMillis = fiveDaysMillis - remainingMillis
			startTimer(countDownMillis)
		}
	}

	interface CountdownListener {
		fun onTick(day: String, hour: String, minute: String, second: String)
		fun onFinish()
	}

	private var lifecycleObserver: LifecycleObserver = object : DefaultLifecycleObserver {
		override fun onStart(owner: LifecycleOwner) {
			super.onStart(owner)
			// A missing end time here is reported as finished rather than starting a new
			// countdown.
			if (AppPreferences.getInstance().getCountdownEndTime() == null || PurchaseClient.getInstance().isPurchased()) {
				listener?.onFinish()
				removeLifecycleObserver()
			} else {
				refresh()
			}
		}

		override fun onStop(owner: LifecycleOwner) {
			super.onStop(owner)
			// Ticking stops while stopped; the next onStart calls refresh, which recomputes the
			// time from the stored end time, so the countdown does not resume from where it
			// paused.
			timer?.cancel()
			timer = null
		}
	}

	private class CountdownTickTimer(millisInFuture: Long, private val manager: CountdownDateTimeManager, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
		override fun onTick(millisUntilFinished: Long) {
			// Treats the remaining millis as an instant after the epoch in UTC, so its date fields
			// split the duration; for example, 93,784,000 ms is 1970-01-02T02:03:04, giving 01,
			// 02, 03, 04.
			val localTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(millisUntilFinished), ZoneOffset.UTC)
			// dayOfMonth starts at 1, so subtracting 1 gives whole days; this holds for durations
			// under 31 days.
			val day = if (localTime.dayOfMonth - 1 < 0) 0 else localTime.dayOfMonth - 1
			val dayString = "%02d".format(day)
			val hourString = "%02d".format(localTime.hour)
			val minuteString = "%02d".format(localTime.minute)
			val secondString = "%02d".format(localTime.second)
			manager.listener?.onTick(dayString, hourString, minuteString, secondString)
		}

		override fun onFinish() {
			manager.removeLifecycleObserver()
			manager.listener?.onFinish()
		}
	}
}
