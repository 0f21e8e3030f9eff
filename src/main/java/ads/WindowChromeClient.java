/*
 * Drives a progress bar for a WebView and shows pages' new-window requests in a fresh WebView
 * inside an AlertDialog. onCreateWindow builds the popup WebView, gives it a child
 * WindowChromeClient that holds the same popup and dialog, and hands the popup back through the
 * WebViewTransport in the message. When the popup page closes itself, the child's onCloseWindow
 * destroys that WebView and dismisses the dialog. The child shares the parent's progress bar,
 * activity and main WebView, so popups can open further popups the same way.
 */
package ads;

import android.app.AlertDialog;
import android.os.Message;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import app.splash.GeneralWebViewClient;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;

public final class WindowChromeClient extends WebChromeClient {

    public final ArrayList childViews;
    /**
     * Set on both this client, for the latest popup it opened, and on that popup's child client;
     * each new popup replaces the previous one.
     */
    public AlertDialog popupDialog;
    public WebView popupView;
    public final LinearProgressIndicator progressBar;
    public final FragmentActivity activity;
    public final WebView webView;

    public WindowChromeClient(final LinearProgressIndicator progressBar, final FragmentActivity activity, final WebView webView) {
        super();
        childViews = new ArrayList(5);
        this.progressBar = progressBar;
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void onCloseWindow(final WebView webview) {
        final WebView popupWebView;

        popupWebView = popupView;
        if (popupWebView != null) {
            popupWebView.destroy();
        }
        if (popupDialog != null) {
            popupDialog.dismiss();
        }
    }

    /**
     * Must return true and send the message; otherwise WebView treats the request as refused and
     * the page's window.open gets no window.
     */
    @Override
    public boolean onCreateWindow(final WebView webview, final boolean dialog, boolean userGesture,
            final Message message) {

        final WebSettings settings;
        final WebView.WebViewTransport transport;
        final FragmentActivity targetActivity;

        targetActivity = activity;
        // Each call replaces popupView and popupDialog, so only the most recent popup can be
        // reached from this client.
        popupView = new WebView(targetActivity);
        settings = popupView.getSettings();
        popupView.setVerticalScrollBarEnabled(false);
        popupView.setHorizontalScrollBarEnabled(false);
        // JavaScript is on so that pages in the popup can run scripts, including the window.close
        // call that leads to onCloseWindow.
        settings.setJavaScriptEnabled(true);
        settings.setEnableSmoothTransition(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // A separate client for the popup, so the popup's close and new-window requests reach a
        // client that knows this popup and dialog.
        final WindowChromeClient childClient = new WindowChromeClient(progressBar, targetActivity, webView);
        popupView.setWebChromeClient(childClient);
        popupView.setWebViewClient(new GeneralWebViewClient(this, 4));

        final CookieManager cookieManager = CookieManager.getInstance();
        // Cookies, third-party ones included, are accepted for both the popup and the opener, and
        // both use the app-wide CookieManager, so they see the same cookie store.
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(popupView, true);
        cookieManager.setAcceptThirdPartyCookies(webview, true);
        popupDialog = new AlertDialog.Builder(targetActivity, 5).create();
        // window.close from the popup reaches the child client, so it holds this popup and dialog.
        childClient.popupView = popupView;
        childClient.popupDialog = popupDialog;
        popupDialog.setTitle("");
        popupDialog.setView(popupView);
        // Showing a dialog on a finishing or destroyed activity throws, so the dialog is shown
        // only while the activity is alive; the popup is still handed to the transport either way.
        if (!targetActivity.isFinishing() && !targetActivity.isDestroyed()) {
            popupDialog.show();
            popupDialog.getWindow().clearFlags(131080);
        }
        // message.obj is expected to be a WebViewTransport; setting popupView on it is what makes
        // the new page load into that view once the message is sent.
        transport = message.obj instanceof WebView.WebViewTransport ? (WebView.WebViewTransport) message.obj
                : null;
        if (transport != null) {
            transport.setWebView(popupView);
        }
        message.sendToTarget();
        return true;
    }

    @Override
    public void onProgressChanged(final WebView webview, final int newProgress) {
        super.onProgressChanged(webview, newProgress);
        // WebView reports progress from 0 to 100, and the value is passed straight to the
        // indicator.
        progressBar.setProgress(newProgress);
    }
}
