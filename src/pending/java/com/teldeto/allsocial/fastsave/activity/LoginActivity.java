/*
 * Lets the user log in to Instagram in a WebView and captures the resulting session cookies.
 * LoadPage clears the cache and cookies, then loads the login page. After every page finish,
 * MyBrowser reads the cookies and, once sessionid, csrftoken and ds_user_id are all present,
 * stores them through j_2 and calls callStoriesDetailApi. Its observer saves the profile name,
 * username and image URL, then finishes with RESULT_OK and a "result" extra.
 */
package com.teldeto.allsocial.fastsave.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.messaging.j_2;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.api.CommonClassForAPI;
import com.teldeto.allsocial.fastsave.model.story.FullDetailModel;
import com.teldeto.allsocial.fastsave.util.AppUtils;

public class LoginActivity extends AppCompatActivity {
    /**
     * Holds the full cookie string from the most recent finished page.
     */
    String cookies;
    LoginActivity activity;
    CommonClassForAPI commonClassForAPI;
    WebView webView;
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_login);
        init();
        LoadPage();
    }

    /**
     * Most overrides only call super; the String overload of shouldOverrideUrlLoading loads every
     * link in this same view and returns true, so navigation never leaves the login screen.
     */
    public class MyBrowser extends WebViewClient {
        private MyBrowser() {
        }

        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }

        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }

        public void onReceivedError(WebView webView, int i, String str, String str2) {
            super.onReceivedError(webView, i, str, str2);
        }

        public void onLoadResource(WebView webView, String str) {
            super.onLoadResource(webView, str);
        }

        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs on every finished page, so the cookie string is refreshed until login
            // completes.
            cookies = CookieManager.getInstance().getCookie(url);
            try {

                String session_id = getCookie(url, "sessionid");
                String csrf = getCookie(url, "csrftoken");
                String user_id = getCookie(url, "ds_user_id");
                // All three cookies must be present; before login some are missing and nothing is
                // stored.
                if (session_id != null && csrf != null && user_id != null) {
                    j_2.b(activity).e("Cookies", cookies);
                    j_2.b(activity).e("csrf", csrf);
                    j_2.b(activity).e("session_id", session_id);
                    j_2.b(activity).e("user_id", user_id);
                    j_2.b(activity).d(Boolean.TRUE);

                    // The request is started before the view is destroyed; the activity finishes
                    // later from the observer.
                    callStoriesDetailApi();
                    view.destroy();
                }
            } catch (Exception ignoredEx) {
                ignoredEx.printStackTrace();
            }

        }
    }

    public static void startPageLoad(LoginActivity loginActivity) {
        loginActivity.loadPageFromInit();
    }

    private void loadPageFromInit() {
        LoadPage();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void LoadPage() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.clearCache(true);
        webView.setWebViewClient(new LoginActivity.MyBrowser());
        CookieSyncManager.createInstance(activity);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        webView.loadUrl("https://www.instagram.com/accounts/login/");
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                // The refresh spinner shows during any load and stops at 100.
                if (progress == 100) {
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    swipeRefreshLayout.setRefreshing(true);
                }
            }
        });
    }

    private final io.reactivex.observers.DisposableObserver<FullDetailModel> storyObserver = new io.reactivex.observers.DisposableObserver<FullDetailModel>() {

        // All three profile fields share one try block, so a missing user detail at any step skips
        // the rest of the fields without failing the login.
        public void onNext(FullDetailModel response) {

            try {
                j_2.b(LoginActivity.this).e("Fullname", response.getUser_detail().getUser().getFull_name());
                j_2.b(LoginActivity.this).e("Username", response.getUser_detail().getUser().getUsername());
                j_2.b(LoginActivity.this).e("ProfileImageUrl", response.getUser_detail().getUser().getHdProfileModel().getUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Under the io.reactivex contract, onComplete does not follow an error. The cookies are
        // already saved, so the activity finishes here too, without the profile values.
        public void onError(Throwable th) {
            th.printStackTrace();
            onComplete();
        }

        // The result extra is a fixed marker; the caller reads the stored values instead.
        public void onComplete() {
            Intent intent = new Intent();
            intent.putExtra("result", "result");
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    /**
     * Uses the user_id saved in onPageFinished. Without a network it only shows a message, and if
     * commonClassForAPI is null nothing happens, so in both cases the activity stays open.
     */
    public void callStoriesDetailApi() {
        try {
            if (isNetworkAvailable()) {
                if (this.commonClassForAPI != null) {
                    this.commonClassForAPI.getFullDetailFeed1(this.storyObserver, j_2.b(activity).c("user_id"), "");
                }
            } else {
                AppUtils.showMessage(activity, getResources().getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the cookies for the URL, splits them on ";" and returns the value of the first segment
     * containing the name. For example "a=1; sessionid=abc" gives "abc". The name is matched with
     * contains, not as an exact key. Returns null when there are no cookies or no segment matches.
     */
    public String getCookie(String url, String cookiesName) {
        String cookies = CookieManager.getInstance().getCookie(url);
        if (cookies != null && !cookies.isEmpty()) {
            String[] temp = cookies.split(";");
            for (String ar1 : temp) {
                if (ar1.contains(cookiesName)) {
                    String[] temp1 = ar1.split("=");
                    return temp1[1];
                }
            }
        }
        return null;
    }

    public void init() {
        // Must be set before LoadPage, which passes it to CookieSyncManager.
        activity = LoginActivity.this;
        commonClassForAPI = CommonClassForAPI.getInstance(this);
        webView = findViewById(R.id.webView);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new o_2(1, this));
    }

    public boolean isNetworkAvailable() {
        // Returns true only when an active network exists and reports connected.
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
