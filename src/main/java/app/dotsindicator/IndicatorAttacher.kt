/*
 * Binds a dots indicator to a pageable view. Subclasses supply the adapter lookup, how adapter
 * changes are observed, and the pager controller. attach throws if no adapter is set, then
 * registers a change observer that posts l(), installs the controller through setPager, and calls
 * l() once right away.
 */
package app.dotsindicator

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator

abstract class IndicatorAttacher<Attachable, Adapter> {
    abstract fun getAdapter(attachable: Attachable): Adapter?
    abstract fun observeAdapter(attachable: Attachable, adapter: Adapter, onChanged: () -> Unit)
    abstract fun createController(attachable: Attachable, adapter: Adapter): BaseDotsIndicator.Pager

    fun attach(baseDotsIndicator: BaseDotsIndicator, attachable: Attachable) {
        val adapter = getAdapter(attachable)
            ?: throw IllegalStateException("Please set an adapter to the view pager (1 or 2) or the recycler before initializing the dots indicator")

        observeAdapter(attachable, adapter) {
            // post defers the call to the view's message queue instead of running it inside the
            // adapter callback.
            baseDotsIndicator.post { baseDotsIndicator.l() }
        }

        baseDotsIndicator.setPager(createController(attachable, adapter))

        baseDotsIndicator.l()
    }
}
