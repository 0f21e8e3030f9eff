/*
 * Receives both outcomes of the Instagram page request queued by ClipboardOrDownloadHandler, and
 * acts only while the fragment's isTimerRunning flag is true. A response body goes to
 * parseInstagramJson with the original link; a parse failure or a request error both fall back to
 * openInstagramPage.
 */
package app.ui;

import android.util.Log;

import com.teldeto.allsocial.fastsave.fragment.MainFragment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.android.volley.Response.Listener;
import kotlin.jvm.internal.Intrinsics;

public final class InstagramRequestListener implements Listener, ErrorListener {
    public final MainFragment fragment;
    public final String link;

    public InstagramRequestListener(MainFragment mainFragment, String str) {
        this.fragment = mainFragment;
        this.link = str;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        String str = this.link;
        MainFragment mainFragment = this.fragment;
        // An error that arrives after the flag was cleared is dropped, and if opening the page
        // throws, the failure is only logged.
        if (mainFragment.isTimerRunning) {
            try {
                mainFragment.openInstagramPage(str);
            } catch (Exception e) {
                Log.d(mainFragment.logTag, "handleCopiedLinkDialog volleyRequest response error: " + e.getMessage());
            }
        }
    }

    @Override
    public final void onResponse(Object obj) {
        MainFragment mainFragment = this.fragment;
        String str = this.link;
        String str2 = (String) obj;
        try {
            if (mainFragment.isTimerRunning) {
                Intrinsics.checkNotNull(str2);
                mainFragment.parseInstagramJson(str2, str);
            }
        } catch (Exception unused) {
            mainFragment.openInstagramPage(str);
        }
    }
}
