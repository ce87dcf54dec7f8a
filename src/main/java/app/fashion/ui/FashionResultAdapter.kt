/*
 * Backs a ViewPager2 with one result fragment per entry in the caller's style list, which the
 * adapter also rewrites in place. createFragment returns the fragment from a weak per-position
 * cache or builds and caches a new one. The two update methods replace matching entries and push
 * the new value into the fragment they get through that same cache.
 */
package app.fashion.ui

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elrino.artimindchatbox.classes.us.fashion.model.FashionStyleResult
import com.elrino.artimindchatbox.classes.us.fashion.ui.result.UsFashionResultFragment
import java.lang.ref.WeakReference

class FashionResultAdapter(
    activity: FragmentActivity,
    private val styles: ArrayList<FashionStyleResult>,
) : FragmentStateAdapter(activity) {
    /**
     * References are weak, so a fragment may be collected. createFragment then builds a fresh one
     * for that position.
     */
    private val fragmentCache = mutableMapOf<Int, WeakReference<UsFashionResultFragment>>()

    /**
     * Goes through createFragment, so it returns the cached fragment or builds and caches a new
     * one.
     */
    private fun getItemAt(position: Int): UsFashionResultFragment {
        return createFragment(position)
    }

    override fun getItemCount(): Int {
        return styles.size
    }

    override fun createFragment(position: Int): UsFashionResultFragment {
        val cachedRef = fragmentCache[position]?.get()
        // The cache is keyed by position, not styleId. If the reference at position 2 was
        // collected, a fragment is built from styles[2] and stored under key 2.
        return cachedRef ?: UsFashionResultFragment.newInstance(styles[position]).also {
            fragmentCache[position] = WeakReference(it)
        }
    }

    fun updateStyle(fashionStyle: FashionStyleResult) {
        try {
            if (styles.isEmpty()) return
            // Setting by index keeps the size unchanged, so replacing while iterating is allowed.
            // Every index whose styleId matches is replaced.
            styles.forEachIndexed { index, fashionStyleResult ->
                if (fashionStyleResult.styleId == fashionStyle.styleId) {
                    styles[index] = fashionStyle
                    val usFashionResultFragment = getItemAt(index)
                    usFashionResultFragment.setFashionStyle(styles[index])
                }
            }
        } catch (e: IllegalStateException) {
            // An IllegalStateException is only printed, and any entries not yet visited are left
            // unchanged.
            e.printStackTrace()
        }
    }

    fun updateStyles(updateStyles: List<FashionStyleResult>) {
        styles.forEachIndexed { index, it ->
            if (it.status == 0) {
                updateStyles.forEach { newItem ->
                    if (it.styleId == newItem.styleId) {
                        styles[index] = newItem
                        val usFashionResultFragment = getItemAt(index)
                        usFashionResultFragment.setFashionStyle(styles[index])
                    }
                }
            }
        }
    }
}
