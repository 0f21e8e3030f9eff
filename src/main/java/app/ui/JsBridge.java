/*
 * Exposes four @JavascriptInterface methods for WebView JavaScript. They do nothing beyond
 * checking that their string arguments are non-null, and they throw on a null one.
 */
package app.ui;

import android.webkit.JavascriptInterface;

import kotlin.jvm.internal.Intrinsics;

public final class JsBridge {
    @JavascriptInterface
    public final void log(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
    }

    @JavascriptInterface
    public final void onImageListFailedToFetch(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "str");
        Intrinsics.checkNotNullParameter(str2, "str2");
    }

    @JavascriptInterface
    public final void onImageListFetched(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
    }

    @JavascriptInterface
    public final void onMediaListFinished() {
    }
}
