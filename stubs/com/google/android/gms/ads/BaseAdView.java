// Stand-in for com.google.android.gms.ads.BaseAdView (play-services-ads, not obtainable here).
// A plain FrameLayout that never shows an ad: loadAd checks what the SDK checks and then ends with
// "no fill", without any network request.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    protected BaseAdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest adRequest) {
        if (adUnitId == null || adSize == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        Log.i("Ads", "Banner " + adUnitId + " not filled: " + LoadAdError.noFill());
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
