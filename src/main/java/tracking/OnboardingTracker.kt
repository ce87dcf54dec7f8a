package tracking

import com.elrino.artimindchatbox.utils.AnalyticsTracker

/** Onboarding analytics. */
object OnboardingTracker {
    /** `onboarding_finish`: onboarding ends and the onboarding offer opens. */
    fun trackOnboardingFinished() = AnalyticsTracker.logEvent("onboarding_finish")
}
