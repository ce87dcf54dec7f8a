package app.ui.adapter

import com.elrino.artimindchatbox.data.model.ItemPhotoResult

/**
 * Two callbacks for a result photo, each given the item and its position.
 */
interface PhotoResultListener {
    fun onPhotoClick(item: ItemPhotoResult, position: Int)
    fun onPhotoAction(item: ItemPhotoResult, position: Int)
}
