// Stand-in for the in-house ad SDK's com.ads.control.admob.Admob (not served by any registry): the mediation flags
// are kept, and every banner request answers "failed to load" since no ad network is reached.
package com.ads.control.admob;

import android.app.Activity;
import com.ads.control.funtion.AdCallback;
import com.google.android.gms.ads.LoadAdError;

public class Admob {
    private static Admob instance;
    private boolean openActivityAfterShowInterAds;
    private boolean fan;
    private boolean appLovin;
    private boolean colony;
    private boolean disableAdResumeWhenClickAds;

    public static synchronized Admob getInstance() {
        if (instance == null) instance = new Admob();
        return instance;
    }

    public void setOpenActivityAfterShowInterAds(boolean value) {
        openActivityAfterShowInterAds = value;
    }

    public void setFan(boolean value) {
        fan = value;
    }

    public void setAppLovin(boolean value) {
        appLovin = value;
    }

    public void setColony(boolean value) {
        colony = value;
    }

    public void setDisableAdResumeWhenClickAds(boolean value) {
        disableAdResumeWhenClickAds = value;
    }

    public void loadInlineBanner(Activity activity, String adId, String inlineStyle, AdCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError(3, "No ad network in this build"));
    }

    public void loadCollapsibleBanner(Activity activity, String adId, String gravity, AdCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError(3, "No ad network in this build"));
    }
}
