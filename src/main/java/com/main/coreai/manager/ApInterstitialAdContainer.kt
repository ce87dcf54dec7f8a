package com.main.coreai.manager

import com.ads.control.ads.wrapper.ApInterstitialAd

/**
 * One interstitial ad slot: adsInter is the loaded ad, or null while the slot is empty.
 */
data class ApInterstitialAdContainer(val adsInter: ApInterstitialAd? = null)
