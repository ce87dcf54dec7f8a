/*
 * Feeds task status into TaskStatusCollector only while the activity is at least RESUMED, pausing
 * collection whenever it drops below that state.
 */
package com.elrino.artimindchatbox.classes.us.result.newresult

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

class TaskStatusObserverCoroutine(private val activity: UsResultActivity) {
  suspend fun execute() {
    UsResultActivity.getViewModel(activity).getTaskStatus()
      .flowWithLifecycle(activity.lifecycle, Lifecycle.State.RESUMED)
      .collect(TaskStatusCollector(activity))
  }
}
