/*
 * Chooses a billing client wrapper for the given version and, once that client is ready, sends its
 * buffered in-app and subscription purchases to LayoutGenerateRatioBinding for logging. initialize
 * picks the path: with subscription auto-logging on, it waits for INAPP readiness and then SUBS
 * readiness before logging; otherwise it logs after INAPP readiness alone. Both paths end in
 * sendPurchaseEvents, which reads the wrapper's purchase and subscription buffers and its details
 * cache, logs them, then empties the buffers.
 */
package iap

import android.content.Context
import appstate.AppState
import com.facebook.internal.FeatureManager
import fensatix.FensaTix
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Sets up purchase logging for one billing client version. Every entry point returns early when
 * FensaTix has shielded this class, and it passes any Throwable to FensaTix, so failures
 * never reach the caller.
 */
object BillingTracker {

    /**
     * Once true, later initialize calls return before choosing a wrapper.
     */
    private val initialized = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun initialize(context: Context, billingClientVersion: BillingTypes.FashionPreviewState) {
        if (FensaTix.isShielded(BillingTracker::class.java)) {
            return
        }

        try {
            if (initialized.get()) {
                return
            }

            // V2_V4 and V5_V7 each map to their own wrapper singleton; any other version yields
            // null.
            val billingClientWrapper: BillingClientWrapper? = if (billingClientVersion == BillingTypes.FashionPreviewState.V2_V4) {
                BillingClientWrapperV2V4.getOrCreateInstance(context)
            } else if (billingClientVersion == BillingTypes.FashionPreviewState.V5_V7) {
                BillingClientWrapperV5V7.getOrCreateInstance(context)
            } else {
                null
            }
            if (billingClientWrapper == null) {
                // An unmatched version is still marked done, so repeated calls do not retry.
                initialized.set(true)
                return
            }
            // Example: V5_V7 with AppState enabled fails the right-hand test and takes the
            // INAPP-only path; V2_V4 takes the subscription path whenever the feature flag is on.
            if (FeatureManager.isEnabled(
                    FeatureManager.Feature.AndroidIAPSubscriptionAutoLogging
                ) && (!AppState.isEnabled() || billingClientVersion == BillingTypes.FashionPreviewState.V2_V4)
            ) {
                // Nesting runWhenReady makes subscription logging wait for both INAPP and SUBS
                // readiness.
                billingClientWrapper.runWhenReady(BillingTypes.BaseActivity.INAPP) {
                    queryBillingSubscriptions(
                        billingClientWrapper, billingClientVersion, context
                    )
                }
            } else {
                billingClientWrapper.runWhenReady(BillingTypes.BaseActivity.INAPP) {
                    logInAppEvents(
                        billingClientVersion, context
                    )
                }
            }
        } catch (t: Throwable) {
            FensaTix.shieldThrowable(t, BillingTracker::class.java)
        }
    }

    private fun queryBillingSubscriptions(
        billingClientWrapper: BillingClientWrapper,
        billingClientVersion: BillingTypes.FashionPreviewState,
        context: Context
    ) {
        if (FensaTix.isShielded(BillingTracker::class.java)) {
            return
        }

        try {
            billingClientWrapper.runWhenReady(BillingTypes.BaseActivity.SUBS) {
                logSubscriptionEvents(
                    billingClientVersion, context
                )
            }
        } catch (t: Throwable) {
            FensaTix.shieldThrowable(t, BillingTracker::class.java)
        }
    }

    /**
     * Does the same work as logInAppEvents; the two differ only in which readiness chain reaches
     * them.
     */
    private fun logSubscriptionEvents(
        billingClientVersion: BillingTypes.FashionPreviewState,
        context: Context
    ) {
        if (FensaTix.isShielded(BillingTracker::class.java)) {
            return
        }

        try {
            sendPurchaseEvents(billingClientVersion, context.packageName)
        } catch (t: Throwable) {
            FensaTix.shieldThrowable(t, BillingTracker::class.java)
        }
    }

    private fun logInAppEvents(billingClientVersion: BillingTypes.FashionPreviewState, context: Context) {
        if (FensaTix.isShielded(BillingTracker::class.java)) {
            return
        }

        try {
            sendPurchaseEvents(billingClientVersion, context.packageName)
        } catch (t: Throwable) {
            FensaTix.shieldThrowable(t, BillingTracker::class.java)
        }
    }

    private fun sendPurchaseEvents(
        billingClientVersion: BillingTypes.FashionPreviewState,
        packageName: String
    ) {
        if (FensaTix.isShielded(this)) {
            return
        }

        try {
            // When events are deactivated, logging is bracketed by prepare before and finish
            // after; the flag is also passed into each logPurchases call.
            val isEventDeactivated: Boolean = LayoutGenerateRatioBinding.isEventDeactivated()
            if (isEventDeactivated) {
                LayoutGenerateRatioBinding.prepare()
            }
            if (billingClientVersion == BillingTypes.FashionPreviewState.V2_V4) {
                val clientWrapper = BillingClientWrapperV2V4
                val buffer = clientWrapper.getPurchases()
                val cache = clientWrapper.getDetailsCache()
                // Plain purchases are logged with false and subscriptions with true, both against
                // the same details cache.
                LayoutGenerateRatioBinding.logPurchases(
                    buffer,
                    cache,
                    false,
                    packageName,
                    billingClientVersion,
                    isEventDeactivated
                )
                LayoutGenerateRatioBinding.logPurchases(
                    clientWrapper.getSubscriptions(),
                    cache,
                    true,
                    packageName,
                    billingClientVersion,
                    isEventDeactivated
                )
                // Clearing both buffers after logging keeps the next ready callback from logging
                // the same purchases again.
                buffer.clear()
                clientWrapper.getSubscriptions().clear()
            } else {
                // Every version other than V2_V4 reads the V5_V7 wrapper here; initialize only
                // reaches this point with V5_V7.
                val clientWrapper = BillingClientWrapperV5V7
                val buffer = clientWrapper.getPurchases()
                val cache = clientWrapper.getDetailsCache()
                LayoutGenerateRatioBinding.logPurchases(
                    buffer,
                    cache,
                    false,
                    packageName,
                    billingClientVersion,
                    isEventDeactivated
                )
                LayoutGenerateRatioBinding.logPurchases(
                    clientWrapper.getSubscriptions(),
                    cache,
                    true,
                    packageName,
                    billingClientVersion,
                    isEventDeactivated
                )
                buffer.clear()
                clientWrapper.getSubscriptions().clear()
            }
            if (isEventDeactivated) {
                LayoutGenerateRatioBinding.finish()
            }
        } catch (t: Throwable) {
            FensaTix.shieldThrowable(t, this)
        }
    }
}
