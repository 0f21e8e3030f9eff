package ads;

import com.android.volley.Response;

/**
 * The answer to an Instagram post request of the browser (kind 13): the JSON is turned into the
 * post's media by InstaWebBridge.parseResponse, with postUrl as the page the media belong to.
 */
public final class NativeAdViewBinder implements Response.Listener<String> {
    public final InstaWebBridge bridge;
    public final String postUrl;
    public final String title;
    public final int kind;

    public NativeAdViewBinder(InstaWebBridge bridge, String postUrl, String title, int kind) {
        this.bridge = bridge;
        this.postUrl = postUrl;
        this.title = title;
        this.kind = kind;
    }

    @Override
    public final void onResponse(String response) {
        this.bridge.parseResponse(response, this.postUrl);
    }
}
