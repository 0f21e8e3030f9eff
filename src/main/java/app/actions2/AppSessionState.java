package app.actions2;

import android.app.Application;

/**
 * State of the running app session, kept in MyApp.appContainer: whether the splash screen has
 * been shown, whether a full-screen interstitial has been shown over the app, and whether the user
 * closed the app from the exit menu.
 */
public final class AppSessionState {
    public final Application application;
    public boolean isSplashScreenInstaDownload;
    public boolean adShown;
    public boolean appClosed;

    public AppSessionState(Application application) {
        this.application = application;
    }

    /**
     * The same flag as adShown: an interstitial is showing over the app.
     */
    public final boolean isShowingInterstitial() {
        return adShown;
    }

    public final void setShowingInterstitial(boolean showing) {
        this.adShown = showing;
    }
}
