/*
 * Wraps a view's click handling so that a mapped event is logged after the host's own handler
 * runs. Both listener classes hold weak references to the root and host views, plus the handler
 * that was in place when they were built. On a click they call that handler first, then
 * logMappedEvent. logMappedEvent takes the event name from mapping.b(), builds a parameter Bundle
 * via g_2.f.b, adjusts it with processParameters on the calling thread, and hands sending to the
 * executor from com.facebook.g_2.t(). Most methods return early when ga.a_2.d is true for their
 * class or instance, and they pass any Throwable to ga.a_2.b instead of throwing.
 */
package codeless

import O8.g_2
import P8.a_2
import P8.f_2
import X8.h_2
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import com.facebook.appevents.o_2
import java.lang.ref.WeakReference

object CodelessEvents {
    /**
     * Returns null instead of a listener when ga.a_2.d is true for this class or when construction
     * throws, so callers must handle null.
     */
    @JvmStatic
    fun createClickListener(mapping: a_2, rootView: View, hostView: View): ClickListener? {
        if (ga.a_2.d(CodelessEvents::class.java)) {
            return null
        }

        try {
            return ClickListener(mapping, rootView, hostView)
        } catch (e: Throwable) {
            ga.a_2.b(e, CodelessEvents::class.java)
            return null
        }
    }

    @JvmStatic
    fun createItemClickListener(mapping: a_2, rootView: View, hostView: AdapterView<*>): ItemClickListener? {
        if (ga.a_2.d(CodelessEvents::class.java)) {
            return null
        }

        try {
            return ItemClickListener(mapping, rootView, hostView)
        } catch (e: Throwable) {
            ga.a_2.b(e, CodelessEvents::class.java)
            return null
        }
    }

    @JvmStatic
    fun logMappedEvent(mapping: a_2, rootView: View, hostView: View) {
        if (ga.a_2.d(CodelessEvents::class.java)) {
            return
        }

        try {
            val eventName = mapping.b()
            val parameters = g_2.f.b(mapping, rootView, hostView)

            // The bundle is finished here, before it is handed to another thread.
            processParameters(parameters)

            // Sending runs on the executor, away from the thread that delivered the click.
            com.facebook.g_2.t().execute { sendEvent(eventName, parameters) }
        } catch (e: Throwable) {
            ga.a_2.b(e, CodelessEvents::class.java)
        }
    }

    @JvmStatic
    private fun sendEvent(eventName: String, parameters: Bundle) {
        if (ga.a_2.d(CodelessEvents::class.java)) {
            return
        }

        try {
            val applicationContext = com.facebook.g_2.l()
            o_2.b.f(applicationContext).b(eventName, parameters)
        } catch (e: Throwable) {
            ga.a_2.b(e, CodelessEvents::class.java)
        }
    }

    /**
     * Edits the bundle in place. A "_valueToSum" string is replaced under the same key by the
     * Double from h_2.f, and then "_is_fb_codeless" is set to "1". When the key is absent, only
     * the marker is added.
     */
    fun processParameters(parameters: Bundle) {
        if (ga.a_2.d(this)) {
            return
        }

        try {
            val valueToSum = parameters.getString("_valueToSum")
            if (valueToSum != null) {
                parameters.putDouble("_valueToSum", h_2.f(valueToSum))
            }

            parameters.putString("_is_fb_codeless", "1")
        } catch (e: Throwable) {
            ga.a_2.b(e, this)
        }
    }

    class ClickListener(
        private val mapping: a_2,
        rootView: View,
        hostView: View
    ) : View.OnClickListener {
        /**
         * Weak references let the views be collected while this listener exists. If either view is
         * gone at click time, only the earlier handler runs and nothing is logged.
         */
        private val hostViewWeakReference = WeakReference<View>(hostView)
        private val rootViewWeakReference = WeakReference<View>(rootView)
        /**
         * Captured once at construction, so installing this listener on the host afterwards keeps
         * the previous handler chained in front of the logging.
         */
        private val existingOnClickListener: View.OnClickListener? =
            f_2.g(hostView)
        val isAttached: Boolean = true

        override fun onClick(view: View) {
            if (ga.a_2.d(this)) {
                return
            }

            try {
                // The earlier handler runs first, so the app's own click behaviour happens before
                // logging, and it still happens if the views were collected.
                existingOnClickListener?.onClick(view)

                val rootView = rootViewWeakReference.get()
                val hostView = hostViewWeakReference.get()

                if (rootView != null && hostView != null) {
                    logMappedEvent(mapping, rootView, hostView)
                }
            } catch (e: Throwable) {
                ga.a_2.b(e, this)
            }
        }
    }

    class ItemClickListener(
        private val mapping: a_2,
        rootView: View,
        hostView: AdapterView<*>
    ) : AdapterView.OnItemClickListener {
        private val hostViewWeakReference = WeakReference<AdapterView<*>>(hostView)
        private val rootViewWeakReference = WeakReference<View>(rootView)
        /**
         * Read from the host at construction. Building this before setting it as the host's item
         * listener is what keeps the earlier one chained.
         */
        private val existingOnItemClickListener: AdapterView.OnItemClickListener? =
            hostView.onItemClickListener
        val isAttached: Boolean = true

        /**
         * Unlike the other entry points, this method has no ga.a_2.d check or catch block, so an
         * exception from the earlier handler reaches the caller.
         */
        override fun onItemClick(adapterView: AdapterView<*>?, view: View, position: Int, id: Long) {
            existingOnItemClickListener?.onItemClick(adapterView, view, position, id)

            val rootView = rootViewWeakReference.get()
            val hostView = hostViewWeakReference.get()

            if (rootView != null && hostView != null) {
                logMappedEvent(mapping, rootView, hostView)
            }
        }
    }
}
