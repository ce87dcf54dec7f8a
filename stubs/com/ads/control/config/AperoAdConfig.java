// Stand-in for the in-house ad SDK's com.ads.control.config.AperoAdConfig: the settings handed to AperoAd.init.
package com.ads.control.config;

import android.app.Application;

public class AperoAdConfig {
    private final Application application;
    private final int mediationProvider;
    private final String environment;
    private String idAdResume;
    private AdjustConfig adjustConfig;
    private String facebookClientToken;

    public AperoAdConfig(Application application, int mediationProvider, String environment) {
        this.application = application;
        this.mediationProvider = mediationProvider;
        this.environment = environment;
    }

    /** 0 for AdMob, 1 for AppLovin. */
    public int getMediationProvider() {
        return mediationProvider;
    }

    public String getIdAdResume() {
        return idAdResume;
    }

    public void setIdAdResume(String idAdResume) {
        this.idAdResume = idAdResume;
    }

    public AdjustConfig getAdjustConfig() {
        return adjustConfig;
    }

    public void setAdjustConfig(AdjustConfig adjustConfig) {
        this.adjustConfig = adjustConfig;
    }

    public void setFacebookClientToken(String token) {
        facebookClientToken = token;
    }
}
