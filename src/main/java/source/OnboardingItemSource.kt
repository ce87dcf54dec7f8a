package source

import android.content.Context
import onboarding.OnboardingModel

/**
 * The onboarding screens to show, as Remote Config last gave them.
 */
interface OnboardingItemSource {
    fun loadItems(context: Context): List<OnboardingModel>
}
