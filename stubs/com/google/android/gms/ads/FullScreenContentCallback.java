// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (play-services-ads, not
// obtainable here). No full-screen ad is ever shown in this build, so none of these is called by
// the stand-in itself.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
