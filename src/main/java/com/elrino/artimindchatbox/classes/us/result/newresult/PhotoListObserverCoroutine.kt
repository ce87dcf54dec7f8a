/*
 * Pushes a new list of generated photos into the result screen's history strip. The adapter gets
 * the photos along with the view model's selection, the list scrolls to its end, the selected
 * photo is shown, and the style adapter marks the styles the photos used.
 */
package com.elrino.artimindchatbox.classes.us.result.newresult

import androidx.recyclerview.widget.RecyclerView
import com.elrino.artimindchatbox.data.model.PhotoGeneratedModel

class PhotoListObserverCoroutine(private val activity: UsResultActivity) {
  fun execute(photos: List<PhotoGeneratedModel>) {
    if (photos.isEmpty()) {
      return
    }

    UsResultActivity.getHistoryAdapter(activity).submitPhotos(photos, UsResultActivity.getViewModel(activity).getHistorySelection())

    UsResultActivity.getBinding(activity).layoutHistory.rvHistory.let {
      it.layoutManager?.smoothScrollToPosition(it, RecyclerView.State(), UsResultActivity.getHistoryAdapter(activity).itemCount)
    }

    val maxIndex = photos.size
    val currentPosition = UsResultActivity.getHistoryAdapter(activity).getSelectedPosition()
    // Positions outside 0 until size are skipped, so with 3 photos only positions 0 to 2 can reach
    // showHistoryModel.
    if (currentPosition in 0..<maxIndex) {
      val currentPhoto = photos[UsResultActivity.getHistoryAdapter(activity).getSelectedPosition()]
      UsResultActivity.showHistoryModel(activity, currentPhoto)
    }

    // Update style adapter selection based on history model styles
    val styleIds = photos.map { it.getStyleModel().id }.mapNotNull { it }.toList()
    UsResultActivity.getStyleAdapter(activity)?.updateSelectedIds(*styleIds.toTypedArray())
  }
}
