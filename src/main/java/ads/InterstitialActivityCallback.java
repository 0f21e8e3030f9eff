package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.teldeto.allsocial.fastsave.MyApp;

/**
 * Full-screen callback of an interstitial shown over activity before action. Once the ad is
 * closed, or could not be shown, the used ad is dropped (an interstitial shows only once), the
 * session no longer counts an ad as showing, and the action runs. AdManager passes kinds 0 to 2,
 * the language and tutorial screens kind 1; every kind does the same.
 */
public final class InterstitialActivityCallback extends FullScreenContentCallback {
    public final Action action;
    public final Activity activity;
    public final int kind;

    public InterstitialActivityCallback(Action action, Activity activity, int kind) {
        this.action = action;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        onAdFinished();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        onAdFinished();
    }

    private void onAdFinished() {
        AdManager.interstitialAd = null;
        if (MyApp.appContainer != null) {
            MyApp.appContainer.adShown = false;
        }
        action.execute();
    }
}
