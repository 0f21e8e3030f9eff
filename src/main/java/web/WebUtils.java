package web;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Web helpers of the browser lists (history, bookmarks, suggestions, tabs).
 */
public final class WebUtils {
    private WebUtils() {
    }

    /**
     * Shows the site icon of url: the site's /favicon.ico. An address without a host ("Home")
     * clears the view.
     */
    public static void loadFavicon(ImageView view, String url) {
        Uri uri = url == null ? null : Uri.parse(url);
        String host = uri == null ? null : uri.getHost();
        if (host == null) {
            Glide.with(view).clear(view);
            return;
        }
        String scheme = uri.getScheme() != null ? uri.getScheme() : "https";
        Glide.with(view).load(scheme + "://" + host + "/favicon.ico").into(view);
    }
}
