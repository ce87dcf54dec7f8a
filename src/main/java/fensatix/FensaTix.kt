package fensatix

import android.os.Handler
import android.os.Looper
import com.facebook.g_2
import crashreport.CrashReport
import crashreport.ExceptionLogger
import java.util.Collections
import java.util.WeakHashMap

/**
 * Remembers objects that caught a [Throwable] and reports the [Throwable] once shielding is enabled.
 */
object FensaTix {
    private var enabled = false
    /**
     * Keys are weak, so remembering a callback does not keep it alive, and each callback is held
     * once.
     */
    private val shieldedObjects = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    /**
     * Shield your app from crashes, caused by this [Throwable].
     *
     * @param throwable [Throwable] to be reported if shielding is enabled
     * @param callback  [Any] object where the [Throwable] was caught
     */
    @JvmStatic
    fun shieldThrowable(throwable: Throwable?, callback: Any) {
        // Before enable() nothing is remembered or reported, so isShielded stays false.
        if (!enabled) {
            return
        }
        shieldedObjects.add(callback)
        // Only logging and the saved report depend on g_2.p(); the callback is remembered either
        // way.
        if (g_2.p()) {
            ExceptionLogger.log(throwable)
            CrashReport.Builder.build(throwable, CrashReport.Type.FensaTix).save()
        }
        rethrowOnMain(throwable)
    }

    /**
     * Check if [callback] has reported a [Throwable]
     */
    @JvmStatic
    fun isShielded(callback: Any): Boolean {
        return shieldedObjects.contains(callback)
    }

    /**
     * Enables crash shielding.
     */
    @JvmStatic
    fun enable() {
        enabled = true
    }

    // Rethrowing shielded throwables on the main thread is turned off.
    @JvmStatic
    val isEnabled: Boolean
        get() = false

    @JvmStatic
    fun rethrowOnMain(throwable: Throwable?) {
        // isEnabled always returns false, so nothing is ever posted.
        if (isEnabled) {
            Handler(Looper.getMainLooper()).post(object : Runnable {
                override fun run() {
                    throw RuntimeException(throwable)
                }
            })
        }
    }
}
