package app.splash;

import android.webkit.WebView;

import com.teldeto.allsocial.fastsave.activity.ActivityFbLogin;

/**
 * Kind 0 and 1 loops are meant for a background thread; kind 2 does a single WebView call.
 */
public final class LoginPollRunnable implements Runnable {
    public final int kind;
    public final ActivityFbLogin login;

    public LoginPollRunnable(ActivityFbLogin activityFbLogin, int i) {
        this.kind = i;
        this.login = activityFbLogin;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Dump the page cookies to the console every second while polling
                while (true) {
                    ActivityFbLogin activityFbLogin = this.login;
                    if (!activityFbLogin.isPolling) {
                        return;
                    }
                    // WebView calls must run on the UI thread, so each poll posts a kind 2
                    // runnable instead of calling the page directly.
                    activityFbLogin.runOnUiThread(new LoginPollRunnable(activityFbLogin, 2));
                    try {
                        // An interrupt does not end the loop. Only isPolling turning false does,
                        // checked about once a second.
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            case 1:
                while (this.login.isPolling) {
                    try {
                        Thread.sleep(4000L);
                    } catch (InterruptedException e2) {
                        e2.printStackTrace();
                    }
                }
                break;
            default:
                ((WebView) this.login.binding.webView).evaluateJavascript("console.log(document.cookie)", null);
                break;
        }
    }
}
