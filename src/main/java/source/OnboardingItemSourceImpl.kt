package source

import android.content.Context
import com.elrino.onboarding.utils.OnboardingConfig
import com.elrino.onboarding.utils.OnboardingPrefs
import onboarding.OnboardingModel

/**
 * Reads the screens' JSON that RemoteConfigFetcher saved; none saved or unreadable gives no screens.
 */
class OnboardingItemSourceImpl : OnboardingItemSource {
    override fun loadItems(context: Context): List<OnboardingModel> =
        OnboardingConfig.parseScreens(OnboardingPrefs.getOnboardingScreen())
}
