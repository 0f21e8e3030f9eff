/*
 * Object whose annotated methods can be called by page script in a WebView. It reports support for
 * M3U8 and split-audio M3U8, ignores log and failure calls beyond their null checks, and passes
 * fetched video lists to a VideoInfoParser launched on the IO dispatcher. A shared timestamp in
 * FetchThrottle limits handling to one list per second.
 */
package app.ui;

import android.webkit.JavascriptInterface;

import app.shared.FetchThrottle;
import kotlin.jvm.internal.Intrinsics;

public final class VideoListJsBridge {

    public final BrowserFragment fragment;

    public VideoListJsBridge(BrowserFragment browserFragment) {
        this.fragment = browserFragment;
    }

    @JavascriptInterface
    public final boolean doesSupportAudioSplitM3U8() {
        return true;
    }

    @JavascriptInterface
    public final boolean doesSupportM3U8() {
        return true;
    }

    @JavascriptInterface
    public final void log(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
    }

    @JavascriptInterface
    public final void onVideoListFailedToFetch(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "str");
        Intrinsics.checkNotNullParameter(str2, "str2");
    }

    @JavascriptInterface
    public final void onVideoListFetched(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        // For example, if the last list was handled at 10000 ms, a call at 10800 is dropped and
        // one at 11000 is handled.
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore fetch results arriving within a second of the last handled one
        if (currentTimeMillis - FetchThrottle.lastFetchTime >= 1000) {
            BrowserFragment browserFragment = this.fragment;
            // These run on the thread that delivered the script call, which for a
            // JavascriptInterface method is not the main thread.
            browserFragment.setLoadingState(true);
            browserFragment.pendingLinks.clear();
            coroutines.CoroutineLaunch.launch(coroutines.CoroutineLaunch.createScope(kotlinx.coroutines.Dispatchers.getIO()), null, new VideoInfoParser(null, browserFragment, str), 3);
            // The timestamp is only stored when a list is handled, so dropped calls do not extend
            // the waiting window.
            FetchThrottle.lastFetchTime = currentTimeMillis;
        }
    }
}
