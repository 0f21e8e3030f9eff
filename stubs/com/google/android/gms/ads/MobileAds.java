// Stand-in for com.google.android.gms.ads.MobileAds (play-services-ads, not obtainable here).
// The Mobile Ads SDK is not rebuilt: initialisation only records that it happened and answers the
// listener on the main thread. No network is used.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** The domain every ad error of this stand-in carries, as the SDK's errors do. */
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private static volatile boolean initialized = false;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        initialized = true;
        Log.i("MobileAds", "Ads stand-in initialised: no ads are ever served in this build.");
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
            }));
        }
    }
}
