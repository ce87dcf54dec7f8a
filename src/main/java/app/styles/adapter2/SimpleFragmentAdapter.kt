/*
 * Serves a list of fragment instances to a ViewPager2 hosted by an activity; setFragments swaps
 * the list without notifying, and getFragmentAt returns null outside it.
 */
package app.styles.adapter2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class SimpleFragmentAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    private var fragments = listOf<Fragment>()

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    fun getFragmentAt(index: Int): Fragment? = fragments.getOrNull(index)

    fun setFragments(fragments: List<Fragment>) {
        this.fragments = fragments
    }

}
