// Stand-in for the in-house ad SDK's com.ads.control.ads.wrapper.ApAdError (not served by any registry): the error
// handed to a callback when an ad did not load or show.
package com.ads.control.ads.wrapper;

public class ApAdError {
    private final String message;

    public ApAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
