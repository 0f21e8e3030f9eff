package app.ui;

import com.teldeto.allsocial.fastsave.fragment.MainFragment;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Its getHeaders() returns a fresh map with one COOKIE entry built from the fragment's current userId and
 * sessionId. A null field is written as the text "null".
 */
public final class CookieHeaderRequest extends StringRequest {
    public final MainFragment fragment;

    public CookieHeaderRequest(String url, MainFragment fragment, InstagramRequestListener listener, InstagramRequestListener errorListener) {
        super(url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public final Map getHeaders() {
        Map params = new HashMap();
        MainFragment fragment = this.fragment;
        params.put("COOKIE", "ds_user_id=" + fragment.userId + "; sessionid=" + fragment.sessionId + ";");
        return params;
    }
}
