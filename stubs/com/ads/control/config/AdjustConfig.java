// Stand-in for the in-house ad SDK's com.ads.control.config.AdjustConfig: the Adjust settings handed to the SDK.
package com.ads.control.config;

public class AdjustConfig {
    private final boolean enableAdjust;
    private final String adjustToken;

    public AdjustConfig(boolean enableAdjust, String adjustToken) {
        this.enableAdjust = enableAdjust;
        this.adjustToken = adjustToken;
    }
}
