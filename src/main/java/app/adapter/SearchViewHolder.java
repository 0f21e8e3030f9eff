/*
 * Fills a row from one string: a title, a quoted Search for subtitle and an icon chosen by
 * keyword. The text is always set; the icon is loaded through Glide only when the row's context is
 * an Activity that is neither destroyed nor finishing.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import ads.PrefsHolder;
import kotlin.text.StringsKt;

public final class SearchViewHolder extends RecyclerView.ViewHolder {
    
    public final com.google.firebase.messaging.q_2 binding;

    public final MediaListAdapter engineSelector;

    /**
     * The row's root is the binding's ConstraintLayout; the binding is kept for bindSite.
     */
    public SearchViewHolder(MediaListAdapter engine, com.google.firebase.messaging.q_2  adultItemBinding) {
        super((ConstraintLayout) adultItemBinding.u);
        this.binding = adultItemBinding;
        this.engineSelector = engine;
    }

    public final void bindSite(String str) {
        int i;
        // Strings carrying the -Copied marker lose everything from their last dash, so clip-Copied
        // shows as clip with the subtitle Search for "clip".
        if (StringsKt.contains(str, "-Copied", false)) {
            AppCompatTextView appCompatTextView = (AppCompatTextView)binding.w;
            // The fallback value is not used here, since a string containing -Copied always has a
            // dash.
            String substringBeforeLast = StringsKt.substringBeforeLast(str, "-", str);
            appCompatTextView.setText(substringBeforeLast);
            ((AppCompatTextView)binding.x).setText("Search for \"" + StringsKt.substringBeforeLast(str, "-", str) + '\"');
        } else {
            ((AppCompatTextView)binding.w).setText(str);
            ((AppCompatTextView)binding.x).setText("Search for \"" + str + '\"');
        }
        Context context =((ConstraintLayout) binding.u).getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                // Keywords are tested in order and the first match wins, so the -Copied marker
                // outranks every site keyword. All tests are case-sensitive: Search does not match
                // search.
                if (StringsKt.contains(str, "-Copied", false)) {
                    i = 2131231162;
                } else if (StringsKt.contains(str, "facebook.com", false)) {
                    i = 2131231038;
                } else if (StringsKt.contains(str, "dailymotion.com", false)) {
                    i = 2131231035;
                } else if (StringsKt.contains(str, "vimeo.com", false)) {
                    i = 2131231050;
                } else if (StringsKt.contains(str, "twitter.com", false)) {
                    i = 2131231049;
                } else if (StringsKt.contains(str, "instagram.com", false)) {
                    i = 2131231044;
                } else if (StringsKt.contains(str, "pinterest.com", false)) {
                    i = 2131231046;
                } else if (StringsKt.contains(str, "imdb.com", false)) {
                    i = 2131231043;
                } else if (StringsKt.contains(str, "9gag.com", false)) {
                    i = 2131231031;
                } else if (StringsKt.contains(str, "linkedin.com", false)) {
                    i = 2131231045;
                } else if (StringsKt.contains(str, "fandom.com", false)) {
                    i = 2131231037;
                } else if (StringsKt.contains(str, "search", false)) {
                    // A string holding search and any later keyword gets this icon, not the later
                    // one.
                    i = 2131231105;
                } else if (StringsKt.contains(str, "pornhub", false)) {
                    i = 2131231376;
                } else if (StringsKt.contains(str, "xvideos", false)) {
                    i = 2131231383;
                } else if (StringsKt.contains(str, "xnxx", false)) {
                    i = 2131231382;
                } else if (StringsKt.contains(str, "xhamster", false)) {
                    i = 2131231381;
                } else if (StringsKt.contains(str, "youporn", false)) {
                    i = 2131231384;
                } else if (StringsKt.contains(str, "redtube", false)) {
                    i = 2131231378;
                } else if (StringsKt.contains(str, "porn", false)) {
                    // These two keywords are reached only after the more specific names above;
                    // their icon depends on the isAdtSiteInstaDownload preference, read as false
                    // when PrefsHolder.prefs is null.
                    SharedPreferences prefs = PrefsHolder.prefs;
                    if (prefs != null ? prefs.getBoolean("isAdtSiteInstaDownload", false) : false) {
                        i = 2131231377;
                    } else {
                        // The same fallback icon as the no-match case.
                        i = 2131231174;
                    }
                } else if (StringsKt.contains(str, "sex", false)) {
                    SharedPreferences prefs = PrefsHolder.prefs;
                    if (prefs != null ? prefs.getBoolean("isAdtSiteInstaDownload", false) : false) {
                        i = 2131231379;
                    } else {
                        i = 2131231174;
                    }
                } else if (StringsKt.contains(str, "thumbzilla", false)) {
                    i = 2131231380;
                } else {
                    i = 2131231174;
                }

                // Using the application context ties the request to the app's lifecycle, not the
                // Activity's.
                Context applicationContext = activity.getApplicationContext();
                RequestManager requestManager = Glide.with(applicationContext);
                // The resource ID is boxed so Glide loads it as a drawable resource.
                Integer valueOf = (Integer) i;
                RequestBuilder requestBuilder = requestManager.as(Drawable.class);
               requestBuilder.load(valueOf).into((AppCompatImageView) binding.v);
            }
        }
    }
}
