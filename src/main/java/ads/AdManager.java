/*
 * Decides when ads appear and loads them through the Google Mobile Ads SDK. loadNativeAd requests
 * a native ad only while a placement is enabled and under its frequency cap, hands rendering to a
 * NativeAdViewBinder and hands the outcome to a NativeAdListener, which stores the updated show
 * count. The interstitial methods share the static interstitialAd, the click counter in
 * SharedState and thresholds read from PrefsHolder.prefs. When an interstitial is shown, the
 * follow-up action goes to an InterstitialActivityCallback; when ads are off, no interstitial is
 * held or too few clicks have passed, the action runs at once. loadBannerAd adds an adaptive
 * banner sized to the screen width.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.teldeto.allsocial.fastsave.MyApp;
import com.teldeto.allsocial.fastsave.model.adsModel.AdConfigData;

import callbacks.NativeAdViewBinder;
import app.actions2.AppSessionState;

/**
 * Abstract and made only of static members; nativeAd and interstitialAd are process-wide and are
 * read but never assigned by these methods.
 */
public abstract class AdManager {
    public static NativeAd nativeAd = null;

    public static InterstitialAd interstitialAd = null;

    /**
     * showCount is the placement's current display count: with a frequency of 3, counts 0 to 2
     * start a load and 3 or more hide the container. A null activity makes the whole call do
     * nothing.
     */
    public static void loadNativeAd(final Activity activity, final FrameLayout adContainerView, final AppCompatImageView bannerAdView, final AdConfigData adInfo, final int showCount) {
        if (activity != null) {
            String adId = adInfo.getIdAds();
            // Load only while the ad is enabled and has been shown fewer times than its frequency cap
            if (adInfo.getFrequency() > showCount && adInfo.getEnableAds()) {
                // The same container goes to the binder and to the listener, and the listener
                // toggles it against bannerAdView when the request ends.
                AdLoader adLoader = new AdLoader.Builder(activity, adId).forNativeAd(
                        new NativeAdViewBinder(activity, adInfo, adContainerView, 12)).withAdListener(new NativeAdListener(adContainerView, bannerAdView, adInfo, showCount)
                ).build();

                AdRequest adRequest = new AdRequest.Builder().build();
                adLoader.loadAd(adRequest);
            } else {
                // Over the cap or disabled: GONE removes the container from layout so it takes no
                // space, and any held native ad is destroyed.
                if (adContainerView != null) {
                    adContainerView.setVisibility(View.GONE);
                }
                if (nativeAd != null) {
                    NativeAd nativeAd2 = nativeAd;
                    nativeAd2.destroy();
                }
            }
        }
    }

    public static void showInterstitial(final Activity activity, boolean showAds, final Action action) {
        if (showAds) {
            // Click threshold, defaulting to 3 both when preferences are not set up and when the
            // key is absent; with 3, a clickCount of 2 runs the action at once and 3 shows the ad.
            int sharedPref = PrefsHolder.prefs != null ? PrefsHolder.prefs.getInt("interstitialAdCountInstaDownload", 3) : 3;
            // The interstitial is shown only after enough clicks since the last one
            if (SharedState.clickCount >= sharedPref) {
                // No loaded interstitial, so the action runs straight away and the user's flow
                // continues without an ad.
                if (interstitialAd == null) {
                    action.execute();
                } else if (activity != null) {
                    InterstitialAd interstitialAd2 = interstitialAd;
                    // Showing sets the session's adShown flag, but only when MyApp.appContainer
                    // exists.
                    interstitialAd2.show(activity);
                    if (MyApp.appContainer != null) {
                        AppSessionState appSessionState = MyApp.appContainer;
                        appSessionState.adShown = true;
                    }
                    // Zeroing clickCount means the next ad needs another full threshold of clicks.
                    SharedState.clickCount = 0;
                    InterstitialAd interstitialAd3 = interstitialAd;
                    if (interstitialAd3 != null) {
                        // The action is not run here; it goes to the callback together with the
                        // activity, with 0 as the last argument on this path.
                        interstitialAd3.setFullScreenContentCallback(new InterstitialActivityCallback(action, activity, 0));
                    }
                }
            } else {
                action.execute();
            }
        } else {
            action.execute();
        }
    }

    /**
     * Three cases by stored flags that both default to true: first-time with the home-screen ad
     * enabled shows any held ad without checking or resetting clickCount; first-time with it
     * disabled, and every later call, use the click threshold. Each case passes a different last
     * argument (0, 1, 2) to the callback.
     */
    public static void showInterstitialForFragment(final FragmentActivity fragment, boolean showAds, final Action action) {
        if (showAds) {
            boolean firstTime = PrefsHolder.prefs != null ? PrefsHolder.prefs.getBoolean("isFirstTimeInstaDownload", true) : true;
            if (firstTime) {
                boolean adEnable = PrefsHolder.prefs != null ? PrefsHolder.prefs.getBoolean("isHomeScreenAdInstaDownload", true) : true;
                if (adEnable) {
                    if (interstitialAd == null) {
                        action.execute();
                    } else if (fragment != null) {
                        InterstitialAd interstitialAd2 = interstitialAd;
                        interstitialAd2.show(fragment);
                        if (MyApp.appContainer != null) {
                            AppSessionState appSessionState = MyApp.appContainer;
                            appSessionState.adShown = true;
                        }
                        InterstitialAd interstitialAd3 = interstitialAd;
                        if (interstitialAd3 != null) {
                            interstitialAd3.setFullScreenContentCallback(new InterstitialActivityCallback(action, fragment, 0));
                        }
                    }
                } else {
                    // Same threshold key and default of 3 as showInterstitial.
                    int sharedPreferences = PrefsHolder.prefs != null ? PrefsHolder.prefs.getInt("interstitialAdCountInstaDownload", 3) : 3;
                    if (SharedState.clickCount >= sharedPreferences) {
                        if (interstitialAd == null) {
                            action.execute();
                        } else if (fragment != null) {
                            InterstitialAd interstitialAd4 = interstitialAd;
                            interstitialAd4.show(fragment);
                            if (MyApp.appContainer != null) {
                                AppSessionState appSessionState2 = MyApp.appContainer;
                                appSessionState2.adShown = true;
                            }
                            SharedState.clickCount = 0;
                            InterstitialAd interstitialAd5 = interstitialAd;
                            if (interstitialAd5 != null) {
                                interstitialAd5.setFullScreenContentCallback(new InterstitialActivityCallback(action, fragment, 1));
                            }
                        }
                    } else {
                        action.execute();
                    }
                }
            } else {
                // Not the first time: the same threshold rule as the branch above, with only the
                // callback's last argument (2) differing.
                int sharedPreferences2 = PrefsHolder.prefs != null ? PrefsHolder.prefs.getInt("interstitialAdCountInstaDownload", 3) : 3;
                if (SharedState.clickCount >= sharedPreferences2) {
                    if (interstitialAd == null) {
                        action.execute();
                    } else if (fragment != null) {
                        InterstitialAd interstitialAd6 = interstitialAd;
                        interstitialAd6.show(fragment);
                        if (MyApp.appContainer != null) {
                            AppSessionState appSessionState3 = MyApp.appContainer;
                            appSessionState3.adShown = true;
                        }
                        SharedState.clickCount = 0;
                        InterstitialAd interstitialAd7 = interstitialAd;
                        if (interstitialAd7 != null) {
                            interstitialAd7.setFullScreenContentCallback(new InterstitialActivityCallback(action, fragment, 2));
                        }
                    }
                } else {
                    action.execute();
                }
            }
        } else {
            action.execute();
        }
    }

    /**
     * Back on the home screen: shows the interstitial under the same click rule as
     * showInterstitial, with nothing to run after it.
     */
    public static void showHomeBackFragmentInterstitialAd(final Activity activity) {
        // With the empty action, a call that does not show the ad has no further effect.
        showInterstitial(activity, true, () -> {
        });
    }

    /**
     * Adaptive banner of a screen without a placement of its own (placement names the screen):
     * shown in container when the remote config enables ads, with its ad unit id. media and text
     * are the container's own placeholder views and are left as they are.
     */
    public static void loadBannerAd(final Activity activity, String placement, final FrameLayout container,
                                    AppCompatImageView media, androidx.appcompat.widget.AppCompatTextView text) {
        // Both the on/off switch and the ad unit id come from ActivitySplash's companion, not from
        // an AdConfigData, so every banner from this method uses the same unit.
        if (container == null || !com.teldeto.allsocial.fastsave.activity.ActivitySplash.Companion.getEnableAds()) {
            return;
        }
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
        adView.setAdUnitId(com.teldeto.allsocial.fastsave.activity.ActivitySplash.Companion.getIdAds());
        // The view is added before sizing and loading, and each call adds another AdView to
        // container.
        container.addView(adView);
        android.util.DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Width in dp: 1080 px at density 2.75 gives 392.7, truncated to 392; the library picks
        // the height for the current orientation. The size has to be set before loadAd.
        adView.setAdSize(com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                (int) (metrics.widthPixels / metrics.density)));
        adView.loadAd(new AdRequest.Builder().build());
    }
}
