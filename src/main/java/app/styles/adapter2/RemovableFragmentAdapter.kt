/*
 * Feeds a ViewPager2 from a mutable list of fragment instances and lets the banner placeholder
 * page be removed at runtime. Item ids are the fragments' hash codes, so after a removal
 * FragmentStateAdapter can match surviving pages by id and drop the removed page's state.
 */
package app.styles.adapter2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.banner2.BannerFragment

class RemovableFragmentAdapter :
    FragmentStateAdapter {

    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(
        fragmentManager,
        lifecycle
    )

    /**
     * Reads viewLifecycleOwner, so the fragment's view must already exist.
     */
    constructor(fragment: Fragment) : this(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle)

    private val fragments = mutableListOf<Fragment>()

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragments.any { it.hashCode().toLong() == itemId }
    }

    /**
     * Replaces the list without notifying the adapter.
     */
    fun setFragments(fragments: List<Fragment>) {
        this.fragments.clear()
        this.fragments.addAll(fragments)
    }

    fun removeSelectedFragment(onRemoveFragment: (Int) -> Unit) {
        // First BannerFragment flagged as placeholder; -1 means none and nothing happens.
        val placeholderIndex = fragments.indexOfFirst { it is BannerFragment && it.isPlaceholder }

        placeholderIndex.takeIf { it > -1 }?.let {
            fragments.removeAt(it)
            notifyItemRemoved(it)
            // Receives the page count left after the removal.
            onRemoveFragment(fragments.size)
        }

    }

}
