/*
 * Supplies ViewPager2 pages, one StylesGridFragment per category, built from that category's id
 * and its page position. Each page gets the same optional scroll callback. The page count follows
 * the category list, which is filled at most once through updateCategories.
 */
package app.styles.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.database.entity.ArtStyleItem
import app.listener.PlaybackCallbacks
import com.elrino.artimindchatbox.classes.us.home.StylesGridFragment

class CategoryPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    listCategory: MutableList<ArtStyleItem>,
    private val enabled: Boolean,
    private val listener: PlaybackCallbacks?,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Uses the host fragment's child fragment manager and view lifecycle, so the pages belong to
     * that fragment's view.
     */
    constructor(
        fragment: Fragment,
        listCategory: MutableList<ArtStyleItem>,
        enabled: Boolean,
        listener: PlaybackCallbacks?,
    ) : this(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle, listCategory, enabled, listener)

    /**
     * Holds the caller's list itself, not a copy, so updateCategories also changes the caller's
     * list.
     */
    private val categories: MutableList<ArtStyleItem> = listCategory

    override fun getItemCount(): Int = categories.size

    override fun createFragment(position: Int): Fragment {
        return StylesGridFragment.newInstance(
            categories[position].id,
            position
        ).apply {
            setScrollCallback(listener)
        }
    }

    // Only fills the categories while none are set yet.
    @SuppressLint("NotifyDataSetChanged")
    fun updateCategories(listCategory: List<ArtStyleItem>) {
        if (categories.isEmpty()) {
            categories.clear()
            categories.addAll(listCategory)
            notifyDataSetChanged()
        }
    }
}
