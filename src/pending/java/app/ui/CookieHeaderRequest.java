package app.ui;

import com.teldeto.allsocial.fastsave.fragment.MainFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Its d() returns a fresh map with one COOKIE entry built from the fragment's current userId and
 * sessionId. A null field is written as the text "null".
 */
public final class CookieHeaderRequest extends H2.i {
    public final MainFragment fragment;

    public CookieHeaderRequest(String url, MainFragment fragment, ResponseCallback listener, ResponseCallback errorListener) {
        super(url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public final Map d() {
        Map params = new HashMap();
        MainFragment fragment = this.fragment;
        params.put("COOKIE", "ds_user_id=" + fragment.userId + "; sessionid=" + fragment.sessionId + ";");
        return params;
    }
}
