package app.splash;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;

/**
 * Runs when CookieManager has removed all cookies before an Instagram login: the now empty cookie
 * store is written out, so the login starts without an old session.
 */
public final class CookiesRemovedCallback implements ValueCallback<Boolean> {
    @Override
    public final void onReceiveValue(Boolean removed) {
        CookieManager.getInstance().flush();
    }
}
