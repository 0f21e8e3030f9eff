// Stand-in for com.google.android.gms.ads.LoadAdError (play-services-ads, not obtainable here).
// Every load of the stand-in ends with one of these ("no fill").
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error every load of this build answers with: the request got no ad. */
    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill: ads are not served in this build.", MobileAds.ERROR_DOMAIN);
    }
}
