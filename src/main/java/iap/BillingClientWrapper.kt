package iap

/**
 * Wrapper around a billing client.
 */
interface BillingClientWrapper {
    /** Runs [onReady] for the given product type. */
    fun runWhenReady(type: BillingTypes.BaseActivity, onReady: Runnable)
}
