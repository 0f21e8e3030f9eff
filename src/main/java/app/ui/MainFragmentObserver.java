/*
 * Handles single values passed to invoke, with the type fixed at construction choosing one of
 * fourteen branches, each acting on the held MainFragment. Four branches open a screen into the
 * binding's fragmentContainer, either through DownloadUtils.loadWebFragment or through an
 * interstitial callback. These four share the fragment's lastErrorTime and throttleMs, so a
 * request that arrives inside the window is dropped. Other branches schedule FragmentAction or
 * MainFragmentActivityTask runs on the main looper after 300 to 1000 ms, set or fade the bottom
 * bar, process a copied link, call pauseOrResumeWebView(false) or show a bottom sheet. Most
 * branches then post FALSE or null back to the view-model field they serve, clearing the request.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.viewpager2.widget.ViewPager2;

import com.teldeto.allsocial.fastsave.activity.ActivitySplash;
import com.teldeto.allsocial.fastsave.activity.MainActivity;
import com.teldeto.allsocial.fastsave.fragment.MainFragment;

import nl.joery.animatedbottombar.AnimatedBottomBar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ads.AdManager;
import ads.ContentFilter;
import ads.DownloadUtils;
import app.dispatch2.DocumentFilter;
import app.download.ui.DownloadOptionsSheet;
import app.instagram.DownloadViewModel;
import app.instagram.TabsInitializer;
import utils.ExecutorUtils;
import binding.MainBinding;
import kotlin.Unit;
public final class MainFragmentObserver implements Function1 {
    /**
     * Selects the branch of invoke: 0 to 12 each have a case, and every other value falls to the
     * default branch, which loads a GalleryFragment.
     */
    public final int type;
    public final MainFragment fragment;

    /**
     * No other state is kept here; timing and flags live on the passed fragment, so observers
     * built for the same fragment share one throttle clock.
     */
    public MainFragmentObserver(MainFragment mainFragment, int i2) {
        this.type = i2;
        this.fragment = mainFragment;
    }

    /**
     * Each type expects one value type: Boolean for 0, 1, 3 to 6, 9 to 12 and the default, String
     * for 2, Activity for 7 and 8. A mismatched value throws ClassCastException, and every branch
     * returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object value) {
        switch (this.type) {
            case 0:
                // Unboxing throws NullPointerException on a null value; only true acts, so a FALSE
                // reset value that reaches this observer does nothing.
                if (((Boolean) value).booleanValue()) {
                    MainFragment mainFragment = this.fragment;
                    // Any exception from the visibility change, activity lookup or fragment load
                    // is caught and logged, so a failed open neither crashes nor stamps
                    // lastErrorTime; the flag is still reset below.
                    try {
                        // Ignore requests that arrive within the throttle window
                        if (SystemClock.elapsedRealtime() - mainFragment.lastErrorTime > mainFragment.throttleMs) {
                            DownloadOptionsFragment downloadOptionsFragment = new DownloadOptionsFragment();
                            MainBinding binding = mainFragment.binding;
                            if (binding != null) {
                                ((FrameLayout) binding.fragmentContainer).setVisibility(View.VISIBLE);
                            }
                            // requireActivity throws IllegalStateException when the fragment is
                            // detached, and the catch of this try handles it.
                            FragmentActivity requireActivity = mainFragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");

                            MainActivity mainActivity = null;
                            boolean isMainActivity = requireActivity instanceof MainActivity;
                            if (isMainActivity) {
                                mainActivity = (MainActivity) requireActivity;
                            }

                            // Only a MainActivity host loads the fragment; with any other host the
                            // container is already visible, nothing is loaded, and lastErrorTime
                            // is still stamped.
                            if (mainActivity != null) {
                                MainBinding binding2 = mainFragment.binding;
                                DownloadUtils.loadWebFragment(mainActivity, binding2 != null ? (FrameLayout) binding2.fragmentContainer : null, downloadOptionsFragment, true, "no", "loadFeedback");
                            }
                            // The stamp comes after the open, so with a throttleMs of 1000 a
                            // second request at lastErrorTime + 800 ms is skipped and one at +
                            // 1200 ms opens again.
                            mainFragment.lastErrorTime = SystemClock.elapsedRealtime();
                        }
                    } catch (Exception e) {
                        Log.d(mainFragment.logTag, "showFeedbackFragment: " + e.getMessage());
                    }
                    // The flag is cleared whether the screen opened, was throttled or failed, so
                    // the stored value no longer reads as a pending request.
                    mainFragment.getMainViewModel().feedbackRequested.postValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;

            case 1:
                if (((Boolean) value).booleanValue()) {
                    MainFragment mainFragment2 = this.fragment;
                    try {
                        // Same throttle, host check and error handling as branch 0, loading a new
                        // HistoryFragment instead; branches 0, 1, 9 and the default share
                        // lastErrorTime, so opening one blocks the others for the window.
                        if (SystemClock.elapsedRealtime() - mainFragment2.lastErrorTime > mainFragment2.throttleMs) {
                            MainBinding binding3 = mainFragment2.binding;
                            if (binding3 != null) {
                                ((FrameLayout) binding3.fragmentContainer).setVisibility(View.VISIBLE);
                            }
                            FragmentActivity requireActivity2 = mainFragment2.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                            MainActivity mainActivity2 = null;
                            boolean isMainActivity2 = requireActivity2 instanceof MainActivity;
                            if (isMainActivity2) {
                                mainActivity2 = (MainActivity) requireActivity2;
                            }
                            if (mainActivity2 != null) {
                                MainBinding binding4 = mainFragment2.binding;
                                DownloadUtils.loadWebFragment(mainActivity2, binding4 != null ? (FrameLayout) binding4.fragmentContainer : null, new HistoryFragment(), true, "History", "loadHistory");
                            }
                            mainFragment2.lastErrorTime = SystemClock.elapsedRealtime();
                        }
                    } catch (Exception e2) {
                        Log.d(mainFragment2.logTag, "showHistoryFragment: " + e2.getMessage());
                    }
                    mainFragment2.getMainViewModel().historyRequested.postValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;

            case 2:
                String str2 = (String) value;
                // Nothing happens for a null link or while either ContentFilter block flag is set;
                // in those cases copiedText keeps its current value.
                if (str2 != null && !ContentFilter.blockSocial && !ContentFilter.blockRedirects) {
                    MainFragment mainFragment3 = this.fragment;
                    // isNewClipboardLink receives the link, the value saved under
                    // "copiedTextSaved" (with "" when none is stored) and getActivity(), which is
                    // null when the fragment is detached.
                    if (MainFragment.isNewClipboardLink(str2, mainFragment3.getPreferences().sharedPreferences.getString("copiedTextSaved", ""), mainFragment3.getActivity())) {
                        // isFetching ends false when the link is handed to handleCopiedLink and
                        // true when it is not.
                        mainFragment3.isFetching = false;
                        mainFragment3.handleCopiedLink(str2);
                    } else {
                        mainFragment3.isFetching = true;
                    }
                    // Posting null clears the link, and the null check above makes a null value a
                    // no-op here.
                    mainFragment3.getMainViewModel().copiedText.postValue(null);
                }
                return Unit.INSTANCE;

            case 3:
                if (((Boolean) value).booleanValue()) {
                    MainFragment mainFragment4 = this.fragment;
                    MainBinding binding5 = mainFragment4.binding;
                    ViewPager2 viewPager;
                    // The delayed action is skipped only when the pager exists and shows page 0; a
                    // null binding or pager, or current item 2 for example, schedules
                    // FragmentAction type 4.
                    if (binding5 == null || (viewPager = (ViewPager2) binding5.viewPager) == null || viewPager.getCurrentItem() != 0) {
                        // The main-looper Handler runs the action on the main thread after 500 ms;
                        // this code keeps no handle to cancel it.
                        new Handler(Looper.getMainLooper()).postDelayed(new FragmentAction(mainFragment4, 4), 500L);
                    }

                    mainFragment4.getMainViewModel().pagerTaskRequested.postValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;

            case 4:
                if (((Boolean) value).booleanValue()) {
                    MainFragment mainFragment5 = this.fragment;

                    MainBinding binding6 = mainFragment5.binding;
                    ViewPager2 viewPager2;
                    // Same page-0 test as branch 3, scheduling FragmentAction type 7 instead.
                    if (binding6 == null || (viewPager2 = (ViewPager2) binding6.viewPager) == null || viewPager2.getCurrentItem() != 0) {
                        new Handler(Looper.getMainLooper()).postDelayed(new FragmentAction(mainFragment5, 7), 500L);
                    }
                    mainFragment5.getMainViewModel().pagerFollowUpRequested.postValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;

            case 5:
                Boolean bool = (Boolean) value;
                // A null value is skipped entirely, including the null reset this branch posts
                // below.
                if (bool != null) {
                    boolean booleanValue = bool;
                    MainFragment mainFragment6 = this.fragment;
                    if (booleanValue) {
                        MainBinding binding7 = mainFragment6.binding;
                        if (binding7 != null) {
                            AnimatedBottomBar animatedBottomBar2 = (AnimatedBottomBar) binding7.bottomBar;
                            if (animatedBottomBar2 != null) {
                                Context context = mainFragment6.requireContext();
                                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 3 dp is converted to
                                // pixels and truncated: density 2.0 gives 6 px, density 2.625
                                // gives 7.875, cast to 7.
                                animatedBottomBar2.setIndicatorHeight((int) TypedValue.applyDimension(1, 3.0f, context.getResources().getDisplayMetrics()));
                            }
                        }
                    } else {
                        MainBinding binding8 = mainFragment6.binding;
                        if (binding8 != null) {
                            AnimatedBottomBar animatedBottomBar3 = (AnimatedBottomBar) binding8.bottomBar;
                            if (animatedBottomBar3 != null) {
                                // A height of 0 leaves no visible indicator.
                                animatedBottomBar3.setIndicatorHeight(0);
                            }
                        }
                    }
                    // The reset is null rather than FALSE, which the null check above turns into a
                    // no-op.
                    mainFragment6.getMainViewModel().indicatorVisible.postValue(null);
                }
                return Unit.INSTANCE;

            case 6:
                Boolean bool2 = (Boolean) value;
                if (bool2 != null) {

                    MainBinding binding9 = this.fragment.binding;
                    // With no binding, the bar is null and neither fade runs.
                    AnimatedBottomBar animatedBottomBar4 = binding9 != null ? (AnimatedBottomBar) binding9.bottomBar : null;

                    if (bool2.booleanValue()) {
                        if (animatedBottomBar4 != null) {
                            animatedBottomBar4.setVisibility(View.VISIBLE);
                            // Alpha is not reset before the fade, so a bar left at alpha 0 by a
                            // hide fades from 0 to 1 over 500 ms.
                            ViewPropertyAnimator animator = animatedBottomBar4.animate();
                            if (animator != null) {
                                ViewPropertyAnimator alpha = animator.alpha(1.0f);
                                if (alpha != null) {
                                    ViewPropertyAnimator duration = alpha.setDuration(500L);
                                    if (duration != null) {
                                        duration.setInterpolator(new DecelerateInterpolator());
                                    }
                                }
                            }
                        }
                        // Visibility is set before a 500 ms fade-in starts and GONE after a fade-out
                        // ends. Showing ends at VISIBLE with alpha 1, and hiding ends at GONE with alpha 0.

                    } else {
                        if (animatedBottomBar4 != null) {
                            ViewPropertyAnimator animator2 = animatedBottomBar4.animate();
                            if (animator2 != null) {
                                ViewPropertyAnimator alpha2 = animator2.alpha(0.0f);
                                if (alpha2 != null) {
                                    ViewPropertyAnimator duration2 = alpha2.setDuration(500L);
                                    if (duration2 != null) {
                                        // The end action runs only when the fade ends normally; if
                                        // a later animate() call cancels it, the bar stays
                                        // VISIBLE.
                                        duration2.setInterpolator(new DecelerateInterpolator()).withEndAction(() -> {
                                            animatedBottomBar4.setVisibility(View.GONE);
                                            animatedBottomBar4.setAlpha(0.0f);
                                        });
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;

            case 7:
                // The activity passed in is only checked for null; the sheet uses the fragment's
                // own getActivity().
                Intrinsics.checkNotNullParameter((Activity) value, "it");
                MainFragment mainFragment7 = this.fragment;
                // isWebLoading is cleared before the sheet is shown, so repeated calls open it
                // once until the flag is set again.
                if (mainFragment7.isWebLoading) {
                    mainFragment7.isWebLoading = false;
                    FragmentActivity activity = mainFragment7.getActivity();
                    if (activity != null) {
                        // With no host activity the sheet is skipped, but setLoadingVisible(false)
                        // still runs.
                        new DownloadOptionsSheet().show(activity.getSupportFragmentManager(), "DialogBottomSheetFragmentFacebook");
                    }
                    mainFragment7.setLoadingVisible(false);
                }
                return Unit.INSTANCE;

            case 8:
                Activity liveActivity = (Activity) value;
                Intrinsics.checkNotNullParameter(liveActivity, "isLive");
                MainFragment mainFragment8 = this.fragment;

                DownloadViewModel mainViewModel = mainFragment8.getMainViewModel();

                // The view-model work is handed to ExecutorUtils first; the delayed task is queued
                // on the main looper right after.
                ExecutorUtils.execute(mainViewModel, new TabsInitializer(mainViewModel, 1));

                // After 1000 ms the task receives the activity passed to invoke, not the result of
                // getActivity().
                new Handler(Looper.getMainLooper()).postDelayed(new MainFragmentActivityTask(mainFragment8, liveActivity, 0), 1000L);
                return Unit.INSTANCE;

            case 9:
                if (((Boolean) value).booleanValue()) {
                    // The time is read once and stamped before the open, unlike branches 0, 1 and
                    // the default; a non-MainActivity host or an already open status screen still
                    // starts the window. This branch has no try, so exceptions reach the caller
                    // and skip the reset.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    MainFragment mainFragment9 = this.fragment;
                    if (elapsedRealtime - mainFragment9.lastErrorTime > mainFragment9.throttleMs) {
                        mainFragment9.lastErrorTime = elapsedRealtime;
                        FragmentActivity activity2 = mainFragment9.getActivity();
                        MainActivity mainActivity3 = activity2 instanceof MainActivity ? (MainActivity) activity2 : null;
                        FragmentActivity activity3 = mainFragment9.getActivity();
                        FragmentManager fragmentManager = activity3 != null ? activity3.getSupportFragmentManager() : null;
                        if (mainActivity3 != null && fragmentManager != null) {
                            // The lookup by tag "loadWhatsapp" only counts a StatusTabsFragment as
                            // already open.
                            Fragment existingFragment = fragmentManager.findFragmentByTag("loadWhatsapp");
                            StatusTabsFragment whatSaverFragment = existingFragment instanceof StatusTabsFragment ? (StatusTabsFragment) existingFragment : null;
                            // Only open the status screen if it is not already shown
                            if (whatSaverFragment == null) {
                                MainBinding binding10 = mainFragment9.binding;
                                if (binding10 != null) {
                                    ((FrameLayout) binding10.fragmentContainer).setVisibility(View.VISIBLE);
                                }
                                // The container is made visible first; AdManager then receives the
                                // host, the config's enableAds flag and a DocumentFilter holding
                                // the activity and fragment.
                                AdManager.showInterstitialForFragment(mainActivity3, ActivitySplash.appConfig.getEnableAds(), new DocumentFilter(19, mainActivity3, mainFragment9));
                            }
                        }
                    }
                    mainFragment9.getMainViewModel().whatsappRequested.postValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;

            case 10:
                if (((Boolean) value).booleanValue()) {
                    MainFragment pinLockFragment = this.fragment;
                    // launchWhenResumed runs the job only while the lifecycle is at least RESUMED
                    // and suspends it otherwise; this branch posts no reset.
                    LifecycleCoroutineScope lifecycleScope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(pinLockFragment);
                    MainFragmentLaunchJob launchJob = new MainFragmentLaunchJob(pinLockFragment, null);
                    lifecycleScope.launchWhenResumed(launchJob);
                }
                return Unit.INSTANCE;

            case 11:
                if (((Boolean) value).booleanValue()) {
                    MainFragment mainFragment10 = this.fragment;
                    // The pause and the delayed FragmentAction type 5 happen only when
                    // DownloadUtils reports no fragment open; the flag is reset either way.
                    if (DownloadUtils.isNoFragmentOpen(mainFragment10.requireActivity())) {
                        new Handler(Looper.getMainLooper()).postDelayed(new FragmentAction(mainFragment10, 5), 300L);
                        mainFragment10.pauseOrResumeWebView(false);
                    }
                    mainFragment10.getMainViewModel().idlePauseRequested.postValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;

            case 12:
                if (((Boolean) value).booleanValue()) {
                    MainFragment mainFragment11 = this.fragment;
                    // Branch 12 pauses without any check and resets its flag before posting
                    // FragmentAction type 8 after 300 ms.
                    mainFragment11.pauseOrResumeWebView(false);
                    mainFragment11.getMainViewModel().pauseRequested.postValue(Boolean.FALSE);
                    new Handler(Looper.getMainLooper()).postDelayed(new FragmentAction(mainFragment11, 8), 300L);
                }
                return Unit.INSTANCE;

            default:
                // Reached for every type other than 0 to 12, with the same throttle, host check
                // and catch as branch 0.
                if (((Boolean) value).booleanValue()) {
                    MainFragment mainFragment12 = this.fragment;
                    try {
                        if (SystemClock.elapsedRealtime() - mainFragment12.lastErrorTime > mainFragment12.throttleMs) {
                            GalleryFragment bookmarkFragment = new GalleryFragment();
                            MainBinding binding11 = mainFragment12.binding;
                            if (binding11 != null) {
                                ((FrameLayout) binding11.fragmentContainer).setVisibility(View.VISIBLE);
                            }
                            FragmentActivity requireActivity3 = mainFragment12.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
                            MainActivity mainActivity4 = null;
                            boolean isMainActivity4 = requireActivity3 instanceof MainActivity;
                            if (isMainActivity4) {
                                mainActivity4 = (MainActivity) requireActivity3;
                            }

                            if (mainActivity4 != null) {
                                MainBinding binding12 = mainFragment12.binding;
                                DownloadUtils.loadWebFragment(mainActivity4, binding12 != null ? (FrameLayout) binding12.fragmentContainer : null, bookmarkFragment, true, "Bookmark", "loadBookmark");
                            }
                            // Stamped only after a successful path, so a caught exception leaves
                            // the window unchanged.
                            mainFragment12.lastErrorTime = SystemClock.elapsedRealtime();
                        }
                    } catch (Exception e3) {
                        Log.d(mainFragment12.logTag, "showBookmarkFragment: " + e3.getMessage());
                    }
                    // The bookmark flag is cleared on every true value, opened or not.
                    mainFragment12.getMainViewModel().bookmarkRequested.postValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
        }
    }
}
