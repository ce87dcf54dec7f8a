/*
 * Feeds a ViewPager2 with one FashionPreviewFragment per FashionStyle in the given list, built by
 * newInstance from the style at each position. It keeps a reference to the caller's list itself,
 * not a copy.
 */
package app.fashion.ui

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elrino.artimindchatbox.classes.us.fashion.ui.preview.FashionPreviewFragment
import com.main.coreai.model.FashionStyle

class StylePagerAdapter(
    activity: FragmentActivity,
    listStyles: ArrayList<FashionStyle>
) : FragmentStateAdapter(activity) {
    private val styles = listStyles

    override fun getItemCount(): Int = styles.size

    override fun createFragment(position: Int): FashionPreviewFragment {
        return FashionPreviewFragment.newInstance(styles[position])
    }
}
