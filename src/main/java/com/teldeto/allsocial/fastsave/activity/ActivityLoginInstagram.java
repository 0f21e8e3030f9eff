/*
 * Shows the Instagram login page in a WebView with JavaScript enabled and the progress bar
 * visible, after first clearing every stored cookie. The "LogIn" intent extra is kept in isLogin
 * for the WebView client that is given this activity. onDestroy detaches the WebView and destroys
 * it.
 */
package com.teldeto.allsocial.fastsave.activity;

import dialog.DialogBinding;

import app.splash.GeneralWebViewClient;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityLoginInstagram extends AppCompatActivity {
    public static final int defaultFlag = 0;
    public DialogBinding binding;
    /**
     * Stays true when the launching intent has no "LogIn" extra.
     */
    public boolean isLogin = true;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        RelativeLayout root = (RelativeLayout) (binding = DialogBinding.inflate(getLayoutInflater())).root;
        setContentView(root);
        Intent intent = getIntent();
        isLogin = intent.getBooleanExtra("LogIn", true);
        ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
        ((WebView) binding.webView).getSettings().setJavaScriptEnabled(true);
        ((WebView) binding.webView).setWebViewClient(new GeneralWebViewClient(this, 1));
        // Every cookie is removed so that each visit starts logged out, and flush writes the
        // cleared store to storage.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        // Third-party cookies are accepted only in this WebView.
        CookieManager.getInstance().setAcceptThirdPartyCookies((WebView) binding.webView, true);
        ((WebView) binding.webView).loadUrl("https://www.instagram.com/accounts/login/");
    }


    @Override
    public final void onDestroy() {
        ((ViewGroup) ((WebView) binding.webView).getParent()).removeView((WebView) binding.webView);
        ((WebView) binding.webView).destroy();
        // The WebView is removed from its parent and destroyed before the activity's own teardown
        // runs.
        super.onDestroy();
    }
}
