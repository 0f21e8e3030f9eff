/*
 * Turns taps on the settings screen into actions, chosen by the fixed `action` code given at
 * construction, with every branch working through one SettingsFragment. Some codes run an
 * ActivityCallback, but only while the fragment is added and its activity is neither finishing nor
 * destroyed. Others post TRUE to one of three DownloadViewModel events, flip the Wi-Fi switch and
 * save it to prefs, fire a VIEW or SEND intent, or show a bottom sheet. Most branches share a
 * debounce on the fragment: they check `isIntervalElapsed()` and then write `lastClickTime` before
 * doing anything else. That means a second tap inside the interval is dropped.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.CompoundButton;

import ads.SharedState;
import app.download.ui.ConfirmSheetFragment;
import app.download.ui.PagerSheetFragment;
import app.download.ui.RateUsFragment;
import app.download.ui.TutorialSheetFragment;
import app.instagram.DownloadViewModel;
import com.google.android.material.switchmaterial.SwitchMaterial;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import ui.layout.SettingsBinding;

/**
 * One instance serves one view role. The same class is reused with different codes instead of one
 * listener class per button.
 */
public final class HomeClickListener implements View.OnClickListener {

    /**
     * Every branch reads or writes through this fragment: its binding, prefs, view model, activity
     * and the shared `lastClickTime` debounce stamp.
     */
    public final SettingsFragment fragment;

    /**
     * Chooses the switch branch and never changes. Codes 0 to 16 have their own cases, and any
     * other value, negatives included, falls to the default sheet.
     */
    public final int action;

    public HomeClickListener(SettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (action) {
            case 0: {
                SettingsFragment settingsFragment = this.fragment;
                // The second argument chooses which activity-level task ActivityCallback runs.
                // Here code 0 maps to callback 8, and below 1→2, 2→3, 4→6, 7→5, 8→4, 9→7 and 10→1.
                ActivityCallback action = new ActivityCallback(settingsFragment, 8);
                Intrinsics.checkNotNullParameter(settingsFragment, "fragment");
                // Runs the callback only while the fragment is attached and its activity is alive
                Activity activity = settingsFragment.getActivity();
                if (activity != null && settingsFragment.isAdded() && !settingsFragment.isDetached()) {
                    // Only the invoke sits in the try, and its exceptions are printed and
                    // swallowed. A failing callback therefore ends the click quietly instead of
                    // crashing the screen.
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            action.invoke(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 1: {
                SettingsFragment fragment = this.fragment;
                // Same guard as case 0 but with no debounce, so each rapid tap can run the
                // callback again.
                ActivityCallback action = new ActivityCallback(fragment, 2);
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                Activity activity = fragment.getActivity();
                if (activity != null && fragment.isAdded() && !fragment.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            action.invoke(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 2: {
                SettingsFragment settingsFragment = this.fragment;
                // Debounce: while the interval has not elapsed the tap does nothing. The stamp is
                // written before the lifecycle check, so a tap that finds the activity finishing
                // still restarts the interval.
                if (!settingsFragment.isIntervalElapsed()) {
                    return;
                }
                settingsFragment.lastClickTime = SystemClock.elapsedRealtime();
                // Same debounced pattern as the cases for codes 4, 7 and 8, which differ only in
                // the callback code.
                ActivityCallback action2 = new ActivityCallback(settingsFragment, 3);
                Activity activity = settingsFragment.getActivity();
                if (activity != null && settingsFragment.isAdded() && !settingsFragment.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            action2.invoke(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 3: {
                SettingsFragment settingsFragment = this.fragment;
                SettingsBinding binding = settingsFragment.binding;
                // The binding is null before the view is created or after it is torn down, so the
                // toggle is skipped then.
                if (binding != null) {
                    SwitchMaterial wifiSwitch = binding.wifiSwitch;
                    if (wifiSwitch != null) {
                        wifiSwitch.setChecked(!wifiSwitch.isChecked());
                    }
                }
                SettingsBinding binding2 = settingsFragment.binding;
                CompoundButton switchButton = binding2 != null ? binding2.wifiSwitch : null;
                // The state is read back from the switch after flipping it. For example, a switch
                // that was on becomes off, and false is stored. With no binding, `checked` is
                // null, `areEqual(null, TRUE)` is false, and false is stored.
                Boolean checked = switchButton != null ? switchButton.isChecked() : null;
                settingsFragment.getPrefs().putBoolean("isWifi", Intrinsics.areEqual(checked, Boolean.TRUE));
                return;
            }
            case 4: {
                SettingsFragment settingsFragment = this.fragment;
                if (!settingsFragment.isIntervalElapsed()) {
                    return;
                }
                settingsFragment.lastClickTime = SystemClock.elapsedRealtime();
                ActivityCallback action2 = new ActivityCallback(settingsFragment, 6);
                Activity activity = settingsFragment.getActivity();
                if (activity != null && settingsFragment.isAdded() && !settingsFragment.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            action2.invoke(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 5: {
                ((DownloadViewModel) ((Lazy) this.fragment.viewModelLazy).getValue()).firstOptionEvent.setValue(Boolean.TRUE);
                return;
            }
            case 6: {
                ((DownloadViewModel) ((Lazy) this.fragment.viewModelLazy).getValue()).secondOptionEvent.setValue(Boolean.TRUE);
                return;
            }
            case 7: {
                SettingsFragment settingsFragment = this.fragment;
                if (!settingsFragment.isIntervalElapsed()) {
                    return;
                }
                settingsFragment.lastClickTime = SystemClock.elapsedRealtime();
                ActivityCallback action2 = new ActivityCallback(settingsFragment, 5);
                Activity activity = settingsFragment.getActivity();
                if (activity != null && settingsFragment.isAdded() && !settingsFragment.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            action2.invoke(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 8: {
                SettingsFragment settingsFragment = this.fragment;
                if (!settingsFragment.isIntervalElapsed()) {
                    return;
                }
                settingsFragment.lastClickTime = SystemClock.elapsedRealtime();
                ActivityCallback action2 = new ActivityCallback(settingsFragment, 4);
                Activity activity = settingsFragment.getActivity();
                if (activity != null && settingsFragment.isAdded() && !settingsFragment.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            action2.invoke(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;

            }
            case 9: {
                // The counter goes up before the lifecycle guard, so taps are counted even when
                // the callback is then skipped.
                SharedState.clickCount++;
                SettingsFragment settingsFragment = this.fragment;
                ActivityCallback action = new ActivityCallback(settingsFragment, 7);
                Intrinsics.checkNotNullParameter(settingsFragment, "fragment");
                Activity activity = settingsFragment.getActivity();
                if (activity != null && settingsFragment.isAdded() && !settingsFragment.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            action.invoke(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 10: {
                SettingsFragment fragment = this.fragment;
                ActivityCallback action = new ActivityCallback(fragment, 1);
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                Activity activity = fragment.getActivity();
                if (activity != null && fragment.isAdded() && !fragment.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            action.invoke(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 11: {
                SettingsFragment fragment = this.fragment;
                if (!fragment.isIntervalElapsed()) {
                    return;
                }
                fragment.lastClickTime = SystemClock.elapsedRealtime();
                // Opens a fixed page through whatever activity handles VIEW for that URI. It is
                // started from the fragment rather than from its activity.
                Intent viewIntent = new Intent("android.intent.action.VIEW");
                viewIntent.setData(Uri.parse("https://policy.example/home"));
                fragment.startActivity(viewIntent);
                return;
            }
            case 12: {
                SettingsFragment settingsFragment = this.fragment;
                if (!settingsFragment.isIntervalElapsed()) {
                    return;
                }
                settingsFragment.lastClickTime = SystemClock.elapsedRealtime();
                // A null context leaves the subject extra null and skips the chooser, so a tap
                // then only restarts the debounce interval.
                Context context = settingsFragment.getActivity();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                Resources resources = context != null ? context.getResources() : null;
                // The subject text comes from a string resource looked up on the activity's
                // Resources.
                intent.putExtra("android.intent.extra.SUBJECT", resources != null ? resources.getString(2132017202) : null);
                intent.putExtra("android.intent.extra.TEXT", "\nHey! I'm Using this app for Download videos from all the social apps\n  https://play.google.com/store/apps/details?id=com.example.app");
                if (context != null) {
                    // The chooser lets the user pick the target app each time instead of using a
                    // default share handler.
                    context.startActivity(Intent.createChooser(intent, "choose one"));
                }
                return;

            }
            case 13: {
                ((DownloadViewModel) ((Lazy) this.fragment.viewModelLazy).getValue()).thirdOptionEvent.setValue(Boolean.TRUE);
                return;
            }
            case 14: {
                SettingsFragment settingsFragment = this.fragment;
                if (!settingsFragment.isIntervalElapsed()) {
                    return;
                }

                settingsFragment.lastClickTime = SystemClock.elapsedRealtime();
                RateUsFragment rateUsFragment = new RateUsFragment();
                // A detached fragment has no activity, so `checkNotNull` throws
                // NullPointerException here. Showing a sheet therefore requires an attached
                // activity.
                androidx.fragment.app.FragmentManager supportFragmentManager = settingsFragment.getActivity() != null ? settingsFragment.getActivity().getSupportFragmentManager() : null;
                Intrinsics.checkNotNull(supportFragmentManager);
                // Each tap builds a fresh sheet instance and shows it under its own tag. Cases 15,
                // 16 and the default follow the same steps with other sheet types and tags.
                rateUsFragment.show(supportFragmentManager, "rate_us_fragment");
                return;
            }
            case 15: {
                SettingsFragment fragment = this.fragment;
                if (!fragment.isIntervalElapsed()) {
                    return;
                }
                fragment.lastClickTime = SystemClock.elapsedRealtime();
                // Same debounce and FragmentManager requirement as case 14.
                TutorialSheetFragment tutorialSheetFragment = new TutorialSheetFragment();
                androidx.fragment.app.FragmentManager supportFragmentManager2 = fragment.getActivity() != null ? fragment.getActivity().getSupportFragmentManager() : null;
                Intrinsics.checkNotNull(supportFragmentManager2);

                tutorialSheetFragment.show(supportFragmentManager2, "onBoardingDownload_fragment");
                return;
            }
            case 16: {
                SettingsFragment settingsFragment = this.fragment;
                if (!settingsFragment.isIntervalElapsed()) {
                    return;
                }

                settingsFragment.lastClickTime = SystemClock.elapsedRealtime();
                // The local name differs from the type, but the object created and shown is a
                // ConfirmSheetFragment.
                ConfirmSheetFragment instaOnboardingFragment = new ConfirmSheetFragment();
                androidx.fragment.app.FragmentManager supportFragmentManager3 = settingsFragment.getActivity() != null ? settingsFragment.getActivity().getSupportFragmentManager() : null;
                Intrinsics.checkNotNull(supportFragmentManager3);
                instaOnboardingFragment.show(supportFragmentManager3, "onBoardingInsta_fragment");
                return;
            }

            default: {
                // Reached by any code not listed above, so a mistyped code opens this pager sheet
                // rather than doing nothing.
                SettingsFragment settingsFragment = this.fragment;
                if (!settingsFragment.isIntervalElapsed()) {
                    return;
                }

                settingsFragment.lastClickTime = SystemClock.elapsedRealtime();
                PagerSheetFragment pagerSheetFragment = new PagerSheetFragment();
                androidx.fragment.app.FragmentManager supportFragmentManager4 = settingsFragment.getActivity() != null ? settingsFragment.getActivity().getSupportFragmentManager() : null;
                Intrinsics.checkNotNull(supportFragmentManager4);

                pagerSheetFragment.show(supportFragmentManager4, "onBoardingTwitter_fragment");
                return;
            }
        }
    }
}
