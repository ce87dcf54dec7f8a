package dialog

import androidx.fragment.app.FragmentManager
import dialogs.UpgradeDialog

/**
 * The popup a free user gets before generating: upgrade (the purchase path) or, where the
 * rewarded offer is on, watch an ad instead.
 */
object PaywallDialogHelper {

    fun showPaywallOrAd(
        isRewardedUs: Boolean,
        onRewardedClick: () -> Unit,
        onBuyClick: () -> Unit,
        fragmentManager: FragmentManager
    ) {
        UpgradeDialog.create(
            onUpgradePlan = onBuyClick,
            onMayBeLater = { if (isRewardedUs) onRewardedClick() }
        ).show(fragmentManager, "PaywallDialog")
    }
}
