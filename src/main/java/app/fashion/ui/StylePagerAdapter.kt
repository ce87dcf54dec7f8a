package app.fashion.ui

import L3.a_2
import androidx.fragment.app.s_2
import com.elrino.artimindchatbox.classes.us.fashion.ui.preview.FashionPreviewFragment
import com.main.coreai.model.FashionStyle

/**
 * One page per style; the page index is the index in the list.
 */
class StylePagerAdapter(
    fragment: s_2,
    listStyles: ArrayList<FashionStyle>
) : a_2(fragment) {
    /**
     * This is the caller's list instance, so later changes to it change the page count.
     */
    private val styles = listStyles

    override fun getItemCount(): Int = styles.size

    override fun e(position: Int): FashionPreviewFragment {
        return FashionPreviewFragment.newInstance(styles[position])
    }
}
