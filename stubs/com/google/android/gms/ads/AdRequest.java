// Stand-in for com.google.android.gms.ads.AdRequest (play-services-ads, not obtainable here).
// A request carries nothing: the stand-in never asks a server for an ad.
package com.google.android.gms.ads;

public class AdRequest {
    /** The SDK's error code for a request that got no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
