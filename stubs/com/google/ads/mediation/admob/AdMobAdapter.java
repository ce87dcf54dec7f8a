// Stand-in for com.google.ads.mediation.admob.AdMobAdapter (Google Mobile Ads): the code names its class as the key
// of the AdMob network extras in an ad request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
