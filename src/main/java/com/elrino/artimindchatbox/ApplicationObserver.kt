/*
 * Each resume of the observed lifecycle starts a time fetch, and its callback passes the same
 * millisecond value to TimeHolder, the TimeStore instance and TimeReceiver, in that order.
 */
package com.elrino.artimindchatbox

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import timeholder.TimeHolder
import timereceiver.TimeReceiver
import timestore.TimeStore
import timing.TimeFetcher

class ApplicationObserver: DefaultLifecycleObserver {

    private fun dispatchResumeEvent() {
        TimeFetcher().fetchTime { timeMillis ->
            TimeHolder.updateTime(timeMillis)
            TimeStore.getInstance().updateTime(timeMillis)
            TimeReceiver.onTimeReceived(timeMillis)
        }
    }


    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        dispatchResumeEvent()
    }
}
