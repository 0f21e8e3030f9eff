package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.teldeto.allsocial.fastsave.fragment.MainFragment;

import app.dispatch.TaskDispatcher;

/**
 * The client of MainFragment's hidden WebView while it loads a post page: once the page has
 * finished loading, and after the given delay (longer for Instagram, whose page builds its post
 * late), the page's HTML is read by script and handed to the fragment's parsers
 * (TaskDispatcher 13 -> JsResultHandler). Only the first finished load of a request is read.
 */
public final class PageLoadClient extends WebViewClient {
    public final MainFragment fragment;
    public final long delay;
    public final String link;
    public boolean handled;

    public PageLoadClient(MainFragment fragment, long delay, String link) {
        this.fragment = fragment;
        this.delay = delay;
        this.link = link;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (handled || !fragment.isWebLoading) {
            return;
        }
        handled = true;
        new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatcher(view, url, fragment, 13), delay);
    }
}
