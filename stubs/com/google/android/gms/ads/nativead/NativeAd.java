// Stand-in for com.google.android.gms.ads.nativead.NativeAd (play-services-ads, not obtainable
// here). Native ads never fill in this build, so no instance is ever made; the type is what the
// app's ad code holds and fills its views from.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract void destroy();

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
