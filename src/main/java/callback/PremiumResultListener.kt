package callback

import com.elrino.artimindchatbox.data.model.ItemPhotoResult

/**
 * What the premium result grid reports to its screen: the photo picked, and a tap on a slot by
 * its position (the screen generates that slot again).
 */
interface PremiumResultListener {
    fun onItemSelected(item: ItemPhotoResult)

    fun onPositionClick(position: Int)
}
