package ads;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.ui.BrowserFragment;

/**
 * The Volley GET for an Instagram post's JSON from the browser: sent with the session cookie the
 * browser read from its pages (BrowserFragment.dsUserId, sessionId).
 */
public final class ResponseTask extends StringRequest {

    public ResponseTask(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("COOKIE", "ds_user_id=" + BrowserFragment.dsUserId + "; sessionid=" + BrowserFragment.sessionId + ";");
        return headers;
    }
}
