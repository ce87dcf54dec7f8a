// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdError (play-services-ads-api is not served here).
// Called members only: the code reads the message of a failed ad.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
