/*
 * Handles the three buttons of the tutorial sheet, with the action code chosen at construction: 0
 * dismisses, 1 moves through the pages and dismisses on the last one (index 4), and any other
 * value runs the follow-up action. The follow-up may come after an interstitial ad. When ads are
 * turned off in the splash config, or no ad is loaded, the action runs at once. Otherwise the ad
 * is shown, the shared session is marked as having shown an ad, and the action is passed to the
 * ad's full-screen content callback.
 */
package app.download.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.teldeto.allsocial.fastsave.MyApp;
import com.teldeto.allsocial.fastsave.activity.ActivitySplash;

import ads.AdManager;
import ads.InterstitialActivityCallback;
import app.actions2.AppSessionState;
import app.dispatch.NextAction;
import app.dispatch2.FragmentWhatsappBinding;

public final class TutorialClickListener implements View.OnClickListener {
    public final int action;
    public final TutorialSheetFragment owner;

    public TutorialClickListener(TutorialSheetFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                this.owner.dismiss();
                return;
            case 1: {
                FragmentWhatsappBinding binding = this.owner.binding;
                if (binding != null) {
                    ViewPager2 pager = (ViewPager2) binding.pager;
                    // From index 3, for example, Next moves to 4 with no smooth scroll; at index 4
                    // it closes the sheet.
                    if (pager != null && pager.getCurrentItem() == 4) {
                        this.owner.dismiss();
                        return;
                    }
                }
                FragmentWhatsappBinding binding2 = this.owner.binding;
                if (binding2 != null) {
                    ViewPager2 pager2 = (ViewPager2) binding2.pager;
                    if (pager2 != null) {
                        pager2.setCurrentItem(pager2.getCurrentItem() + 1, false);
                    }
                }
                return;
            }
            default: {
                androidx.fragment.app.Fragment fragment = this.owner;
                FragmentActivity activity = fragment.getActivity();
                boolean enableAds = ActivitySplash.config.getEnableAds();
                // Built before the ad check, so both the direct path and the ad path run the same
                // action.
                NextAction action = new NextAction(fragment, 28);
                if (!enableAds) {
                    action.run();
                } else {
                    InterstitialAd interstitialAd = AdManager.interstitialAd;
                    if (interstitialAd != null) {
                        // When an ad is loaded but the fragment has no activity, the click does
                        // nothing: no ad is shown and the action does not run.
                        if (activity != null) {
                            interstitialAd.show(activity);

                            AppSessionState session = MyApp.appContainer;
                            if (session != null) {
                                session.adShown = true;
                            }

                            // The ad is read again from AdManager instead of reusing the local
                            // copy, so the callback is set on whatever ad the manager holds at
                            // that moment.
                            InterstitialAd interstitialAd2 = AdManager.interstitialAd;

                            if (interstitialAd2 != null) {
                                interstitialAd2.setFullScreenContentCallback(new InterstitialActivityCallback(action, activity, 1));
                            }
                        }
                    } else {
                        action.run();
                    }
                }
                return;
            }
        }
    }
}
