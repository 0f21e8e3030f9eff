package app.splash;

import android.content.SharedPreferences;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.teldeto.allsocial.fastsave.activity.ActivityFbLogin;

import ads.PrefsHolder;

/**
 * Detects a finished login from cookies the poller logs to the console.
 */
public final class FbLoginChromeClient extends WebChromeClient {
    public final ActivityFbLogin loginActivity;

    public FbLoginChromeClient(ActivityFbLogin activityFbLogin) {
        this.loginActivity = activityFbLogin;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        ActivityFbLogin activityFbLogin = this.loginActivity;
        // The logged cookies contain the user cookie once the login has succeeded
        if (activityFbLogin.loginState == 0 && consoleMessage.message().contains("c_user")) {
            activityFbLogin.loginState = 1;
            SharedPreferences sharedPreferences = PrefsHolder.prefs;
            // A missing prefs object or editor skips the flag, but the login still finishes.
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if (editor != null) {
                    SharedPreferences.Editor editor1 = editor.putBoolean("fbLogInInstaDownload", true);
                    if (editor1 != null) {
                        editor1.apply();
                    }
                }
            }
            activityFbLogin.finish();
            // The poll thread reads isPolling on its next pass and then stops.
            activityFbLogin.isPolling = Boolean.FALSE;
        }
        return super.onConsoleMessage(consoleMessage);
    }
}
