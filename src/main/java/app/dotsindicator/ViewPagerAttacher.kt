/*
 * Binds a dots indicator to a classic ViewPager. The adapter comes from the pager itself, and
 * data-set changes reach the indicator through a DataSetObserver that runs the callback. The
 * controller is a delegate that reads the position and count from the pager and passes scroll
 * progress to the indicator's helper.
 */
package app.dotsindicator

import android.database.DataSetObserver
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper
import com.tbuonomo.viewpagerdotsindicator.g_2

class ViewPagerAttacher : IndicatorAttacher<ViewPager, PagerAdapter>() {
    private class ViewPagerDelegate(private val pager: ViewPager) : BaseDotsIndicator.Pager {
        // Keep a reference to the OnPageChangeListener so we can remove it later on
        private var pageChangeListener: ViewPager.OnPageChangeListener? = null

        /**
         * Only the latest listener is stored, and e() removes that one.
         */
        override fun c(onPageChangeListenerHelper: OnPageChangeListenerHelper) {
            val pageChangeListener = OnPageChangeRelay(onPageChangeListenerHelper)
            this.pageChangeListener = pageChangeListener
            pager.addOnPageChangeListener(pageChangeListener)
        }

        /**
         * Does nothing if c was never called.
         */
        override fun e() {
            pageChangeListener?.let { pager.removeOnPageChangeListener(it) }
        }

        override fun d() = g_2.b(pager)

        override fun b() = pager.currentItem
        /**
         * A pager with no adapter reports a count of 0.
         */
        override fun getCount() = pager.adapter?.count ?: 0
        /**
         * Moves to position, with animation only when animated is true.
         */
        override fun a(position: Int, animated: Boolean) = pager.setCurrentItem(position, animated)

        /**
         * Forwards scroll progress only; page selection and scroll-state events are ignored.
         */
        private class OnPageChangeRelay(private val helper: OnPageChangeListenerHelper) : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // For example, position 2 with offset 0.5 means the pager is halfway between pages
                // 2 and 3.
                helper.b(position, positionOffset)
            }

            override fun onPageSelected(position: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        }
    }

    override fun getAdapter(attachable: ViewPager) = attachable.adapter

    override fun observeAdapter(attachable: ViewPager, adapter: PagerAdapter, onChanged: () -> Unit) {
        adapter.registerDataSetObserver(AdapterDataObserver(onChanged))
    }

    override fun createController(attachable: ViewPager, adapter: PagerAdapter): BaseDotsIndicator.Pager =
        ViewPagerDelegate(attachable)

    /**
     * Runs the callback after the base onChanged each time the adapter reports changed data.
     */
    private class AdapterDataObserver(private val callback: () -> Unit) : DataSetObserver() {
        override fun onChanged() {
            super.onChanged()
            callback()
        }
    }
}
