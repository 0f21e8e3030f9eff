/*
 * Handles the SearchFragment's click targets, and action selects the behaviour. Every branch first
 * increments SharedState.clickCount. Actions 0, 6, 7 and any other unmatched value show an
 * interstitial gated by a per-feature enable flag, then continue in a ToolsMenuCallback with their
 * own code. Actions 1 and 4 open bottom sheets, 2 asks the view model for most-visited history, 3
 * opens a tools popup, and 5 starts QR scanner setup on the main dispatcher.
 */
package app.ui;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import ads.AdManager;
import ads.SharedState;
import app.download.ui.DownloadSheetFragment;
import app.download.ui.TutorialSheetFragment;

import com.teldeto.allsocial.fastsave.activity.ActivitySplash;

import ui.layout.ToolbarScreenBinding;

public final class MainClickListener implements View.OnClickListener {
    public final int action;
    public final SearchFragment fragment;

    public MainClickListener(SearchFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Holds the activity's FragmentManager. It stays null when the fragment has no activity.
        FragmentManager mainFragment = null;
        SearchFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                SharedState.clickCount++;
                AdManager.showInterstitial(fragment.requireActivity(), ActivitySplash.quickActionAds.getEnableAds(), new ToolsMenuCallback(fragment, 2));
                return;
            case 1: {
                SharedState.clickCount++;
                TutorialSheetFragment tutorialFragment = new TutorialSheetFragment();
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    mainFragment = activity.getSupportFragmentManager();
                }
                // Throws NullPointerException when the fragment has no activity, so the sheet is
                // never shown detached.
                kotlin.jvm.internal.Intrinsics.checkNotNull(mainFragment);
                tutorialFragment.show(mainFragment, "onBoardingDownload_fragment");
                return;
            }
            case 2:
                SharedState.clickCount++;
                fragment.getViewModel().setHistoryType("MostVisited");
                // The history type is set before historyOpened is posted, so observers reacting to
                // the flag can read "MostVisited".
                fragment.getViewModel().historyOpened.postValue(Boolean.TRUE);
                return;
            case 3: {
                SharedState.clickCount++;
                ToolbarScreenBinding searchScreenBinding = fragment.binding;
                if (searchScreenBinding != null) {
                    View searchInput = (AppCompatEditText) searchScreenBinding.searchInput;
                    if (searchInput != null) {
                        // The search input loses focus before the popup opens.
                        searchInput.clearFocus();
                    }
                }
                PopupMenuHandler toolsMenu = new PopupMenuHandler(fragment, view, 1);
                Activity activity2 = fragment.getActivity();
                // The popup is built only for an added, non-detached fragment whose activity is
                // neither finishing nor destroyed. Any exception while showing it is printed and
                // dropped.
                if (activity2 != null && fragment.isAdded() && !fragment.isDetached()) {
                    try {
                        if (!activity2.isFinishing() && !activity2.isDestroyed()) {
                            toolsMenu.invoke(activity2);
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            }
            case 4: {
                SharedState.clickCount++;
                // Debounce: a click within scrollThreshold ms of the last accepted one is ignored.
                // For example, with a threshold of 1000 and 600 ms since the last click, nothing
                // opens. lastClickTime updates only after the sheet is shown.
                if (SystemClock.elapsedRealtime() - fragment.lastClickTime > fragment.scrollThreshold) {
                    SearchFragment.isPermissionRequested = true;
                    DownloadSheetFragment downloadSheet = new DownloadSheetFragment();
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        mainFragment = activity.getSupportFragmentManager();
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNull(mainFragment);
                    downloadSheet.show(mainFragment, "tabs_fragment");
                    fragment.lastClickTime = SystemClock.elapsedRealtime();
                    return;
                }
                return;
            }
            case 5:
                SharedState.clickCount++;
                if (fragment.getContext() != null) {
                    kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    // Launched in a scope from createScope on the main dispatcher, not the
                    // fragment's lifecycle scope, and only while the fragment has a context.
                    coroutines.CoroutineLaunch.launch(coroutines.CoroutineLaunch.createScope(kotlinx.coroutines.Dispatchers.getMain()), null, new QrScannerSetupTask(fragment, null), 3);
                    return;
                }
                return;
            case 6:
                SharedState.clickCount++;
                AdManager.showInterstitial(fragment.requireActivity(), ActivitySplash.shortcutAds.getEnableAds(), new ToolsMenuCallback(fragment, 4));
                return;
            case 7:
                SharedState.clickCount++;
                AdManager.showInterstitial(fragment.requireActivity(), ActivitySplash.featureAds.getEnableAds(), new ToolsMenuCallback(fragment, 5));
                return;
            // Reached by action 8 and any other unmatched value.
            default:
                SharedState.clickCount++;
                AdManager.showInterstitial(fragment.requireActivity(), ActivitySplash.toolAds.getEnableAds(), new ToolsMenuCallback(fragment, 6));
                return;
        }
    }
}
