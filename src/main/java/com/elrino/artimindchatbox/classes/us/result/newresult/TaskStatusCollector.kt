/*
 * Reacts to each task status emitted for the result screen. The report icon shows only for
 * COMPLETED. PROCESSING reveals the result area, opens the original path in the preview manager
 * with loading shown, and refreshes the style preview. ERROR previews the current style, shows the
 * failure UI, then resets the status in the view model.
 */
package com.elrino.artimindchatbox.classes.us.result.newresult

import android.view.View
import com.main.coreai.model.TaskStatus
import kotlinx.coroutines.flow.FlowCollector

class TaskStatusCollector(private val activity: UsResultActivity) : FlowCollector<TaskStatus> {
  override suspend fun emit(value: TaskStatus) {
    UsResultActivity.getBinding(activity).layoutResult.imgReport.visibility = if (value == TaskStatus.COMPLETED) View.VISIBLE else View.GONE
    when (value) {
      TaskStatus.PROCESSING -> {
        UsResultActivity.setResultVisibility(activity, true)
        (UsResultActivity.getViewModel(activity).getUiState().value as ResultUiState).getOriginalPath()?.let {
          val previewManager = UsResultActivity.getPreviewManager(activity)
          previewManager.openGeneratedUrl(it)
          previewManager.showLoading()
        }
        UsResultActivity.refreshStylePreview(activity)
      }
      TaskStatus.ERROR -> {
        UsResultActivity.getViewModel(activity).getCurrentStyle()?.let { UsResultActivity.showStylePreviewFor(activity, it) }
        UsResultActivity.showGenerateFailedFrom(activity)
        UsResultActivity.getViewModel(activity).resetTaskStatus()
      }
      else -> {}
    }
  }
}
