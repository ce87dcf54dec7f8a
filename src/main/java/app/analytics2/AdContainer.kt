package app.analytics2

import com.ads.control.ads.wrapper.ApInterstitialAd

// The ad data passed in is not stored; adData always reads null.
class AdContainer(adData: ApInterstitialAd? = null) {
    /**
     * The getter never touches field and there is no initializer, so Kotlin allocates no backing
     * field.
     */
    val adData: ApInterstitialAd?
        get() = null
}
