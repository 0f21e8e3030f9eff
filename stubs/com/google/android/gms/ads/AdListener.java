// Stand-in for com.google.android.gms.ads.AdListener (play-services-ads, not obtainable here).
// Callers override the events they care about; the rest do nothing.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
