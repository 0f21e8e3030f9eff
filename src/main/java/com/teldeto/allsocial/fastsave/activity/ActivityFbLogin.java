/*
 * Opens a social site's home page in a WebView with JavaScript on and a desktop browser user
 * agent, and shows the progress bar while it loads. onCreate then starts two background threads
 * that run LoginPollRunnable with modes 0 and 1, next to the UI thread. A back press moves through
 * the WebView's history before it leaves the screen.
 */
package com.teldeto.allsocial.fastsave.activity;

import dialog.DialogBinding;

import app.splash.FbLoginChromeClient;
import app.splash.GeneralWebViewClient;
import app.splash.LoginPollRunnable;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityFbLogin extends AppCompatActivity {
    public DialogBinding binding;
    public int loginState;
    /**
     * loginState and isPolling are public so that the helper objects given this activity can read
     * and change them; polling starts as true.
     */
    public Boolean isPolling = Boolean.TRUE;

    @Override
    public final void applyOverrideConfiguration(Configuration configuration) {
        if (Build.VERSION.SDK_INT < 25) {
            // Below API 25 this clears the night-mode bits (0x30 is
            // Configuration.UI_MODE_NIGHT_MASK), so the override never carries a night setting
            // there.
            configuration.uiMode &= ~0x30;
        }
        super.applyOverrideConfiguration(configuration);
    }

    @Override
    public final AssetManager getAssets() {
        // Returns the assets of the current resources, so they follow any configuration override
        // applied above.
        AssetManager it = getResources().getAssets();
        return it;
    }

    @Override
    public final void onBackPressed() {
        // Back steps through the WebView's history first; the activity closes only when there is
        // no page to go back to.
        if (((WebView) binding.webView).canGoBack()) {
            ((WebView) binding.webView).goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        RelativeLayout root = (RelativeLayout) (binding = DialogBinding.inflate(getLayoutInflater())).root;
        setContentView(root);

        ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
        WebSettings settings = ((WebView) binding.webView).getSettings();
        settings.setJavaScriptEnabled(true);
        // With a desktop browser user agent, the site serves the pages it sends to desktop
        // browsers.
        settings.setUserAgentString("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/100.0.4896.60 Safari/537.36");
        ((WebView) binding.webView).setWebViewClient(new GeneralWebViewClient(this, 0));
        ((WebView) binding.webView).loadUrl("https://www.facebook.com/");
        // Started after loadUrl is called, so this thread runs while the page is loading.
        new Thread(new LoginPollRunnable(this, 0)).start();

        ((WebView) binding.webView).setWebChromeClient(new FbLoginChromeClient(this));
        new Thread(new LoginPollRunnable(this, 1)).start();
    }
}
