/*
 * Starts the style-category collection in the activity's lifecycleScope, so it is cancelled when
 * the activity is destroyed.
 */
package com.elrino.artimindchatbox.classes.us.result.newresult

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class StyleObserverLaunchCoroutine(private val activity: UsResultActivity) {
  fun execute() {
    activity.lifecycleScope.launch {
      StyleFlowCollectCoroutine(activity).execute()
    }
  }
}
