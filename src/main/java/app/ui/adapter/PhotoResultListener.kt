package app.ui.adapter

import com.elrino.artimindchatbox.data.model.ItemPhotoResult

/**
 * Two callbacks for a result photo, each given the item and its position: a finished photo was
 * selected, or a failed one was tapped to be generated again.
 */
interface PhotoResultListener {
    fun onItemSelected(item: ItemPhotoResult, position: Int)
    fun onItemClick(item: ItemPhotoResult, position: Int)
}
