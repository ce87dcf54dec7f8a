/*
 * Listens for lifecycle resume and, on each resume, subscribes to ticks from a new StyleUseCase.
 * Each tick offset is pushed to ClockState, DefaultConfig and TimeTracker, in that order.
 */
package app.di

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import bd.TimeTracker
import app.state.ClockState
import ne.DefaultConfig
import we.StyleUseCase

class ResumeTrackingObserver : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        startTracking()
    }

    private fun startTracking() {
        // A fresh instance is created on every resume, so each resume adds its own tick
        // subscription.
        val tracker = StyleUseCase()
        tracker.onTick { offset ->
            onTrackingTick(offset)
        }
    }

    private fun onTrackingTick(offset: Long) {
        ClockState.syncTimeTo(offset)
        DefaultConfig.getInstance().setOffset(offset)
        TimeTracker.track(offset)
    }

}
