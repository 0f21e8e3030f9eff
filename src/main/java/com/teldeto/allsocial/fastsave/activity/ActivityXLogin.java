package com.teldeto.allsocial.fastsave.activity;

import dialog.DialogBinding;

import app.dispatch2.ActionRunnable;

import app.splash.GeneralWebViewClient;
import app.splash.OwnerLambda;

import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;

import logging.ErrorLogger;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import com.teldeto.allsocial.fastsave.xTwitter.TwitterSession;

import ads.PrefsHolder;

import java.net.URLDecoder;

/**
 * Lets the user sign in to the site in a WebView, then reads the session cookies and stores them
 * in preferences.
 */
public class ActivityXLogin extends AppCompatActivity {
    public DialogBinding binding;
    public View contentChild;
    public FrameLayout.LayoutParams layoutParams;
    public int statusCode;

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.binding = DialogBinding.inflate(getLayoutInflater());
        RelativeLayout root = (RelativeLayout) this.binding.root;
        setContentView(root);
        // 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which gives dark status bar icons to suit
        // the color set next.
        getWindow().getDecorView().setSystemUiVisibility(8192);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, 2131100469));
        ((ProgressBar) this.binding.progressBar).setVisibility(View.VISIBLE);
        // Cookies must be accepted, or the login's session cookies are never kept for
        // handleCookies to read.
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().acceptCookie();
        ((WebView) this.binding.webView).setWebViewClient(new GeneralWebViewClient(this, 2));
        ((WebView) this.binding.webView).getSettings().setJavaScriptEnabled(true);
        ((WebView) this.binding.webView).getSettings().setLoadWithOverviewMode(true);
        ((WebView) this.binding.webView).getSettings().setUseWideViewPort(true);
        ((WebView) this.binding.webView).getSettings().setDomStorageEnabled(true);
        ((WebView) this.binding.webView).loadUrl("https://www.twitter.com");
        // The first run of this task waits 10000 ms (10 s) after the page starts loading.
        new Handler().postDelayed(new ActionRunnable(this, 6), 10000);
        // The first child of android.R.id.content is this activity's root view. Its layout params
        // are kept alongside the global layout listener.
        this.contentChild = ((FrameLayout) findViewById(android.R.id.content)).getChildAt(0);
        this.contentChild.getViewTreeObserver().addOnGlobalLayoutListener(new OwnerLambda(this));
        this.layoutParams = (FrameLayout.LayoutParams) this.contentChild.getLayoutParams();
    }

    /**
     * Returns early and reposts the same task after 1 s while there are no cookies, or while
     * auth_token, twid or ct0 is still missing.
     */
    public static void handleCookies(ActivityXLogin activityXLogin) {
        if (activityXLogin.isFinishing() || activityXLogin.isDestroyed()) {
            return;
        }
        String cookie = CookieManager.getInstance().getCookie("https://www.twitter.com");
        if (cookie == null) {
            new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(activityXLogin, 6), 1000);
            return;
        }
        String authToken = null;
        String twid = null;
        String csrfToken = null;
        String pair = "";
        String key = "";
        String value = "";
        // The cookie header is split on ';', so "ct0=a; auth_token=b" gives two pairs. If decoding
        // or splitting a pair fails, key and value keep the values from the previous pair.
        for (String rawPair : (String[]) StringsKt.split(cookie, new String[]{";"}, false, 0).toArray(new String[0])) {
            try {
                pair = URLDecoder.decode(rawPair, "UTF-8");
                key = ((String[]) StringsKt.split(pair, new String[]{"="}, false, 0).toArray(new String[0]))[0];
                value = ((String[]) StringsKt.split(pair, new String[]{"="}, false, 0).toArray(new String[0]))[1];
            } catch (Exception unused) {
            }
            if (!StringsKt.contains(key, "twid", false)) {
                try {
                    if (StringsKt.contains(key, "ct0", false)) {
                        csrfToken = value;
                    } else if (StringsKt.contains(key, "auth_token", false)) {
                        authToken = value;
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e, new StringBuilder("handleCookies: "), "ActivityXLogin");
                }
            } else {
                twid = ((String[]) StringsKt.split(pair, new String[]{"="}, false, 0).toArray(new String[0]))[2];
            }
        }
        // Keep polling until the login has set all required cookies.
        if (authToken == null || twid == null || csrfToken == null) {
            new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(activityXLogin, 6), 1000);
            return;
        }
        TwitterSession searchBottomSheet = TwitterSession.INSTANCE;
        String userId = StringsKt.replace(twid, "\"", "", false);
        searchBottomSheet.cookie = cookie;
        searchBottomSheet.csrfToken = csrfToken;
        // Each value is written with its own editor and apply(). Nothing is written if the
        // preferences have not been set up.
        SharedPreferences sharedPreferences = PrefsHolder.prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            if (edit != null) {
                SharedPreferences.Editor putString = edit.putString("xCookieInstaDownload", cookie);
                if (putString != null) {
                    putString.apply();
                }
            }
        }
        SharedPreferences sharedPreferences2 = PrefsHolder.prefs;
        if (sharedPreferences2 != null) {
            SharedPreferences.Editor edit2 = sharedPreferences2.edit();
            if (edit2 != null) {
                SharedPreferences.Editor putString2 = edit2.putString("csrfTokenInstaDownload", csrfToken);
                if (putString2 != null) {
                    putString2.apply();
                }
            }
        }
        SharedPreferences sharedPreferences3 = PrefsHolder.prefs;
        if (sharedPreferences3 != null) {
            SharedPreferences.Editor edit3 = sharedPreferences3.edit();
            if (edit3 != null) {
                SharedPreferences.Editor putString3 = edit3.putString("userIDInstaDownload", userId);
                if (putString3 != null) {
                    putString3.apply();
                }
            }
        }
        // Result 10001 is set only after cookie, ct0 and user id have all been stored.
        activityXLogin.setResult(10001);
        activityXLogin.finish();
    }
}
