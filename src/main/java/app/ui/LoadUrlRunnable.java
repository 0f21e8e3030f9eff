/*
 * Keeps duplicate media requests out by comparing each value with the static
 * BrowserFragment.lastRequest, which every BrowserFragment shares. A differing value is recorded
 * first, then the progress view is shown and requestMedia is called. actionType decides how
 * prefix, suffix and newValue map onto requestMedia's three arguments. Kind 0 also requires
 * isFbRequestAllowed to pass, and the default kind additionally starts the loading timer.
 */
package app.ui;

import android.os.SystemClock;

import app.web.UrlUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Starts a media request on the browser fragment when the given value differs from the
 * last one handled; otherwise it may hide the loading state.
 */
public final class LoadUrlRunnable implements Runnable {

    public final int actionType;

    public final String newValue;

    public final BrowserFragment webFragment;

    /**
     * Passed as the first argument of requestMedia in every kind.
     */
    public final String prefix;

    /**
     * Kind 0 builds the url from it, kind 1 passes it as the third argument, and the default kind
     * passes it as the second.
     */
    public final String suffix;

    public LoadUrlRunnable(String str, BrowserFragment webFragment, String firstScriptTag, String params, int actionType) {
        this.actionType = actionType;
        this.newValue = str;
        this.webFragment = webFragment;
        this.prefix = firstScriptTag;
        this.suffix = params;
    }

    /**
     * Always selects kind 0. Its argument order, fragment then value, differs from the
     * five-argument constructor.
     */
    public LoadUrlRunnable(BrowserFragment browserFragment, String str, String prefix, String suffix) {
        this.actionType = 0;
        this.webFragment = browserFragment;
        this.newValue = str;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public void run() {
        switch (this.actionType) {
            case 0:
                if (this.webFragment.isFbRequestAllowed()) {
                    // The timestamp is refreshed on every allowed run, even when the value repeats
                    // and no request is sent.
                    this.webFragment.lastFbRequestTime = SystemClock.elapsedRealtime();
                    // lastRequest is static and shared by every BrowserFragment. A value equal to it
                    // sends no request. A null value fails the equality check and then fails
                    // checkNotNull.
                    if (!BrowserFragment.lastRequest.equals(this.newValue)) {
                        Intrinsics.checkNotNull(this.newValue);
                        BrowserFragment.lastRequest = this.newValue;
                        this.webFragment.setProgressVisible(true);
                        // The url is "https" followed directly by whatever normalize returns, with
                        // no separator added here. String.valueOf turns a null suffix into "null"
                        // before it is normalized.
                        String url = "https".concat(UrlUtils.normalize(String.valueOf(this.suffix)));
                        // Kind 0 passes prefix, the built url and the value, in that order.
                        this.webFragment.requestMedia(this.prefix, url, this.newValue);
                    } else if (this.webFragment.pendingLinks.size() > 0) {
                        this.webFragment.hideLoadingAfter(10L);
                    }
                }
                return;
            case 1:
                // Kind 1 has no throttle. lastRequest is stored as String.valueOf(newValue), so a
                // null value is saved as "null", and that stored string, not suffix, becomes
                // requestMedia's second argument.
                if (!BrowserFragment.lastRequest.equals(this.newValue)) {
                    BrowserFragment.lastRequest = String.valueOf(this.newValue);
                    this.webFragment.setProgressVisible(true);
                    this.webFragment.requestMedia(this.prefix, BrowserFragment.lastRequest, this.suffix);
                } else if (this.webFragment.pendingLinks.size() > 0) {
                    this.webFragment.hideLoadingAfter(10L);
                }
                return;
            default:
                if (!BrowserFragment.lastRequest.equals(this.newValue)) {
                    BrowserFragment browserFragment = this.webFragment;
                    String newToken = this.newValue;
                    browserFragment.getClass();
                    // The default kind rejects a null value before storing it, then starts the
                    // loading timer in addition to showing progress.
                    Intrinsics.checkNotNullParameter(newToken, "str");
                    BrowserFragment.lastRequest = newToken;
                    browserFragment.setProgressVisible(true);
                    browserFragment.startLoadingTimer();
                    browserFragment.requestMedia(this.prefix, this.suffix, this.newValue);
                } else if (this.webFragment.pendingLinks.size() <= 0) {
                    this.webFragment.hideLoadingAfter(10L);
                }
                return;
        }
    }
}
