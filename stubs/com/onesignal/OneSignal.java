// Stand-in for com.onesignal.OneSignal (OneSignal SDK, not obtainable here). Push notifications are
// not rebuilt: initialisation records the app id for the process and registers with no server.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public final class OneSignal {
    private static String appId;

    private OneSignal() {
    }

    public static synchronized void initWithContext(Context context, String appId) {
        OneSignal.appId = appId;
        Log.i("OneSignal", "Push stand-in initialised for app id " + appId + "; no notifications are received in this build.");
    }
}
