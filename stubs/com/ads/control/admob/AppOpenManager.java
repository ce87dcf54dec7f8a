// Stand-in for the in-house ad SDK's com.ads.control.admob.AppOpenManager (not served by any registry): it would show
// an app-open ad when the app comes back to the front. No ad loads here; it keeps the switches the code sets.
package com.ads.control.admob;

public class AppOpenManager {
    private static AppOpenManager instance;
    private boolean appResumeEnabled = true;
    private boolean interstitialShowing;

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) instance = new AppOpenManager();
        return instance;
    }

    public void disableAppResume() {
        appResumeEnabled = false;
    }

    public void enableAppResume() {
        appResumeEnabled = true;
    }

    public boolean isAppResumeEnabled() {
        return appResumeEnabled;
    }

    public void setInterstitialShowing(boolean showing) {
        interstitialShowing = showing;
    }
}
