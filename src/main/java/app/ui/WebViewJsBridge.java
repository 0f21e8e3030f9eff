/*
 * Exposes methods that JavaScript in a WebView can call once an instance is registered with
 * addJavascriptInterface. Each method either returns a fixed value or returns without changing any
 * state. Most String parameters go through Kotlin null checks that throw on null.
 */
package app.ui;

import android.webkit.JavascriptInterface;

public final class WebViewJsBridge {
    /**
     * Only methods with this annotation are reachable from page script, and their calls arrive on
     * a WebView background thread, not the UI thread.
     */
    @JavascriptInterface
    public final void clearClientClipboardContent() {
    }

    @JavascriptInterface
    public final String clientClipboardContent() {
        // Always returns the empty string, whatever the clipboard holds.
        return "";
    }

    @JavascriptInterface
    public final void copyToClipBoard(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "str");
    }

    @JavascriptInterface
    public final boolean dismissLoadingV1() {
        // Reports true without changing any state.
        return true;
    }

    @JavascriptInterface
    public final int getWebViewType() {
        // Fixed at 1 for every call.
        return 1;
    }

    @JavascriptInterface
    public final void loadUrlInBackgroundWebView(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "str");
    }

    @JavascriptInterface
    public final void loadUrlInBackgroundWebViewWithHeaders(String str, String str2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "str");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "str2");
    }

    @JavascriptInterface
    public final void log(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "str");
    }

    @JavascriptInterface
    public final void onError(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "str");
    }

    @JavascriptInterface
    public final void onEvent(String str, String str2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "str");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "str2");
    }

    /**
     * Has no null check, so a null from script is accepted here, unlike most other single-string
     * methods.
     */
    @JavascriptInterface
    public final void onLoginDetected(String str) {
    }

    @JavascriptInterface
    public final void onLoginSuccess() {
    }

    @JavascriptInterface
    public final void onMediaDetected(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "str");
    }

    @JavascriptInterface
    public final void onSearchParentLink(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "str");
    }

    @JavascriptInterface
    public final String productCode() {
        // The same constant string is returned to every caller.
        return "wdownloader";
    }

    @JavascriptInterface
    public final void requestUrlInClient(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "str");
    }

    @JavascriptInterface
    public final void showLoadingV1() {
    }

    @JavascriptInterface
    public final void startDetect(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "str");
    }
}
