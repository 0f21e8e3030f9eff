package ads;

import android.content.Context;

import app.ui.BrowserFragment;
import kotlin.text.StringsKt;

/**
 * Runs on the main thread after a download button injected into an Instagram page was pressed
 * (InstaWebBridge.onData is mode 1, onDataBatch mode 0). data is the markup of the post the button
 * sits on; its link ("/p/" or "/reel/" and the post's code) names the post whose JSON is fetched.
 */
public final class DataTask implements Runnable {
    public final InstaWebBridge bridge;
    public final String data;
    public final int mode;

    public DataTask(InstaWebBridge bridge, String data, int mode) {
        this.bridge = bridge;
        this.data = data;
        this.mode = mode;
    }

    @Override
    public final void run() {
        BrowserFragment browser = this.bridge.generalWebView;
        String marker = StringsKt.contains(this.data, "href=\"/p/", false) ? "href=\"/p/" : "href=\"/reel/";
        String code = StringsKt.substringBefore(StringsKt.substringAfter(this.data, marker, ""), "/", "");
        Context context = browser.getContext();
        if (code.isEmpty() || context == null) {
            browser.setProgressVisible(false);
            browser.showToast("No Data Found");
            return;
        }
        // The post's JSON address (string 2132017477) takes the code, as BrowserFragment.onSinglePostData builds it.
        this.bridge.fetchUrl(String.format(context.getString(2132017477), code + "/?"),
                "https://www.instagram.com/p/" + code + "/", "");
    }
}
