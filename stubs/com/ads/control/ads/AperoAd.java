// Stand-in for the in-house ad SDK's com.ads.control.ads.AperoAd (not served by any registry). No ad network is
// reached and no ad loads: every load answers "failed to load" and every show answers "failed to show" and then
// "next action", so the code's flow goes on as it does when no ad is available.
package com.ads.control.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.ads.control.ads.wrapper.ApAdError;
import com.ads.control.ads.wrapper.ApInterstitialAd;
import com.ads.control.ads.wrapper.ApNativeAd;
import com.ads.control.ads.wrapper.ApRewardAd;
import com.ads.control.config.AperoAdConfig;
import com.facebook.shimmer.ShimmerFrameLayout;

public class AperoAd {
    static final String NO_AD = "No ad network in this build";
    private static AperoAd instance;
    private AperoAdConfig adConfig;

    public static synchronized AperoAd getInstance() {
        if (instance == null) instance = new AperoAd();
        return instance;
    }

    public void init(Application application, AperoAdConfig config, Boolean enableDebugMediation) {
        adConfig = config;
    }

    public void loadNativeAdResultCallback(Context context, String adId, int layoutId, AperoAdCallback callback) {
        callback.onAdFailedToLoad(new ApAdError(NO_AD));
    }

    /** There is never a loaded ad to show: the placeholder stays empty and its loading shimmer stops. */
    public void populateNativeAdView(Activity activity, ApNativeAd nativeAd, FrameLayout adPlaceHolder,
                                     ShimmerFrameLayout containerShimmerLoading) {
        containerShimmerLoading.stopShimmer();
        containerShimmerLoading.setVisibility(View.GONE);
        adPlaceHolder.removeAllViews();
    }

    public ApRewardAd getRewardAd(Activity activity, String adId) {
        return new ApRewardAd();
    }

    public void forceShowRewardAd(Activity activity, ApRewardAd rewardAd, AperoAdCallback callback) {
        callback.onAdFailedToShow(new ApAdError(NO_AD));
        callback.onNextAction();
    }

    public ApInterstitialAd getInterstitialAds(Context context, String adId) {
        return new ApInterstitialAd();
    }

    public void forceShowInterstitial(Context context, ApInterstitialAd interstitialAd, AperoAdCallback callback,
                                      boolean shouldReloadAds) {
        callback.onAdFailedToShow(new ApAdError(NO_AD));
        callback.onNextAction();
    }
}
