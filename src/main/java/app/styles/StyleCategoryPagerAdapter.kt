/*
 * Supplies one StylesFragment page per style category to a ViewPager2. Each page gets its category
 * id, its position and the shared scroll listener. The secondary constructor binds the pages to a
 * parent fragment's child fragment manager and to its view lifecycle.
 */
package app.styles

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.listener.PlaybackCallbacks
import app.style.StylesFragment
import com.main.coreai.model.StyleCategory

class StyleCategoryPagerAdapter(
    manager: FragmentManager,
    lifecycle: Lifecycle,
    private val listCategory: MutableList<StyleCategory>,
    private val listener: PlaybackCallbacks?
) : FragmentStateAdapter(manager, lifecycle) {

    constructor(
        fragment: Fragment,
        listCategory: MutableList<StyleCategory>,
        listener: PlaybackCallbacks?
    ) : this(
        fragment.childFragmentManager,
        fragment.viewLifecycleOwner.lifecycle,
        listCategory,
        listener
    )

    override fun createFragment(position: Int): Fragment {
        // Pages are built lazily by position, so the list must already hold an entry at that
        // index.
        val fragment = StylesFragment.initGridStyles(listCategory[position].id, position)
        fragment.setScrollHandler(listener)
        return fragment
    }

    override fun getItemCount(): Int {
        return this.listCategory.count()
    }

    companion object {
        const val DEFAULT_CACHE_SIZE: Int = 8
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCategories(categories: List<StyleCategory>) {
        // Categories are filled only into an empty list. Once it has entries, later calls are
        // ignored; for example, a second call with five new categories changes nothing.
        if (this.listCategory.isEmpty()) {
            this.listCategory.clear()
            this.listCategory.addAll(categories)
            notifyDataSetChanged()
        }
    }
}
