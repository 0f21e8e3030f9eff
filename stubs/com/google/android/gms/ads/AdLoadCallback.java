// Stand-in for com.google.android.gms.ads.AdLoadCallback (play-services-ads, not obtainable here):
// the base of the interstitial and app-open load callbacks.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
