/*
 * Single Function1 that dispatches on kind to one of five branches, each casting the stored target
 * to a different fragment or service: deleting a completed download (0), turning download-control
 * codes into paused or stopped state (1), observing history data (2), handling search-screen menu
 * codes (3), and, for any other kind, removing a finished download from the service's list.
 * Callers must pair each kind with the matching target type, because every branch casts both
 * target and the argument. The two static helpers drive the search-engine rows:
 * selectEngine$lambda$3 saves a choice and checks its radio, then calls highlightRow to move the
 * background highlight.
 */
package app.ui;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.teldeto.allsocial.fastsave.fragment.CompletedFragment;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;
import com.teldeto.allsocial.fastsave.model.VideoDownloadItems;
import com.teldeto.allsocial.fastsave.services.AdvanceDownloaderService;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import app.splash.ScanCompletedListener;
import app.instagram.DownloadViewModel;
import app.download.ui.ObserverAdapter;
import app.actions2.AppActions;
import logging.ErrorLogger;
import ui.layout.EngineRowsBinding;
import ui.layout.DownloadsTabBinding;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public final class MultiActionCallback
implements Function1 {
    /**
     * Selects the branch in invoke; 0 to 3 each pick a fixed branch, and every other value goes to
     * the download-service branch.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on; its runtime type must match kind, or the cast in invoke
     * throws ClassCastException.
     */
    public final ComponentCallbacks target;

    public MultiActionCallback(ComponentCallbacks componentCallbacks, int n10) {
        this.kind = n10;
        this.target = componentCallbacks;
    }

    /**
     * Resets all three engine rows to the unselected background first and only then sets the given
     * view, so when view is one of those rows it ends up the only highlighted one.
     */
    public static final void highlightRow(EngineRowsBinding engineRowsBinding, View view) {
        ((LinearLayout) engineRowsBinding.googleLayout).setBackgroundResource(2131231324);
        ((LinearLayout) engineRowsBinding.bingLayout).setBackgroundResource(2131231324);
        ((LinearLayout) engineRowsBinding.yahooLayout).setBackgroundResource(2131231324);
        view.setBackgroundResource(2131231325);
    }

    /**
     * Records the chosen engine name in the shared ref, saves it, and updates the rows so exactly
     * one radio is checked; string must not be null, since its hashCode is taken.
     */
    public static final void selectEngine$lambda$3(kotlin.jvm.internal.Ref.ObjectRef stringRef, SearchFragment searchFragment, EngineRowsBinding engineRowsBinding, String string) {
        stringRef.element = string;
        SharedPreferences preferences = searchFragment.getPrefs().preferences;
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                // Saved under selectedEngine with apply, which writes asynchronously; nothing is
                // saved when the preferences or editor is null, but the UI below still updates.
                SharedPreferences.Editor editor1 = editor.putString("selectedEngine", (String) stringRef.element);
                if (editor1 != null) {
                    editor1.apply();
                }
            }
        }
        ((MaterialRadioButton) engineRowsBinding.googleRadio).setChecked(false);
        CompoundButton bingRadio = (MaterialRadioButton) engineRowsBinding.bingRadio;
        bingRadio.setChecked(false);
        CompoundButton yahooRadio = (MaterialRadioButton) engineRowsBinding.yahooRadio;
        yahooRadio.setChecked(false);
        int hashCode = string.hashCode();
        LinearLayout googleLayout = (LinearLayout) engineRowsBinding.googleLayout;
        CompoundButton googleRadio = (MaterialRadioButton) engineRowsBinding.googleRadio;
        // hash codes of "Bing", "Yahoo" and "Google"; anything else falls back to Google
        if (hashCode != 2070624) {
            if (hashCode != 85186592) {
                // The equals check guards against a different string that shares the hash code;
                // such a string drops through to the Google default.
                if (hashCode == 2138589785 && string.equals("Google")) {
                    googleRadio.setChecked(true);
                    highlightRow(engineRowsBinding, googleLayout);
                    return;
                }
            } else if (string.equals("Yahoo")) {
                yahooRadio.setChecked(true);
                highlightRow(engineRowsBinding, (LinearLayout) engineRowsBinding.yahooLayout);
                return;
            }
        } else if (string.equals("Bing")) {
            bingRadio.setChecked(true);
            highlightRow(engineRowsBinding, (LinearLayout) engineRowsBinding.bingLayout);
            return;
        }
        googleRadio.setChecked(true);
        highlightRow(engineRowsBinding, googleLayout);
    }

    @Override
    public final Object invoke(Object object) {
        // Stays null when no context or resources are available, and the share intent then carries
        // a null subject.
        String subject = null;
        // Scratch value: branch 0 reads the batch id into it and branch 3 the stored tab count,
        // and it stays 0 when the source is missing.
        int value = 0;
        Unit unit = Unit.INSTANCE;
        ComponentCallbacks target = this.target;
        switch (this.kind) {
            case 0:
                // The argument is a Boolean; when it is false, this branch returns without
                // touching the file or the view model.
                if ((Boolean) object) {
                    CompletedFragment fragment = (CompletedFragment) target;
                    File file = fragment.selectedFile;
                    // The record removal and media scan follow only a successful delete; if the
                    // file is null or delete returns false they are skipped, but the batch step
                    // below still runs.
                    if (file != null && file.delete()) {
                        VideoDetailsBucket videoDetailsBucket = fragment.selectedBucket;
                        // A missing bucket makes the id 0.
                        fragment.deleteById(videoDetailsBucket != null ? videoDetailsBucket.getId() : 0);
                        // Asks the media scanner to rescan the deleted file's path, using the same
                        // selectedFile that was just removed.
                        MediaScannerConnection.scanFile(fragment.requireActivity(),
                                new String[]{String.valueOf(fragment.selectedFile)}, null, new ScanCompletedListener(3));
                    }
                    VideoDetailsBucket videoDetailsBucket = fragment.selectedBucket;
                    // Only a bucket whose batch flag equals Boolean.TRUE triggers the batch
                    // lookup; a null flag or a null bucket skips it.
                    if (videoDetailsBucket != null ? Objects.equals(videoDetailsBucket.getBatch(), Boolean.TRUE) : false) {
                        DownloadViewModel viewModel = fragment.getViewModel();
                        VideoDetailsBucket currentBucket = fragment.selectedBucket;
                        if (currentBucket != null) {
                            Integer batchId = currentBucket.getBatchId();
                            // Without a batch id, the lookup uses 0.
                            if (batchId != null) {
                                value = batchId;
                            }
                        }
                        androidx.lifecycle.LiveData batchItems = viewModel.getBatchItems(value);
                        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                        CompletedFragmentCallback removalListener = new CompletedFragmentCallback(fragment, 12);
                        // The observer is tied to the fragment's view lifecycle owner, so it stops
                        // receiving batch items once that view is destroyed.
                        batchItems.observe(viewLifecycleOwner, new ObserverAdapter(2, removalListener));
                    }
                }
                return unit;
            case 1: {
                // The argument is an Integer code; only 22, 23 and 27 have an effect here, and
                // each only while AdvanceDownloaderService.runningCount is above zero.
                int intValue = ((Number) object).intValue();
                DownloadsTabFragment downloadsFragment = (DownloadsTabFragment) target;
                if (intValue == 22) {
                    if (AdvanceDownloaderService.runningCount > 0) {
                        // postValue queues the value for the main thread rather than setting it
                        // immediately.
                        downloadsFragment.getViewModel().pausedState.postValue(Boolean.TRUE);
                    }
                } else if (intValue == 23) {
                    if (AdvanceDownloaderService.runningCount > 0) {
                        downloadsFragment.getViewModel().pausedState.postValue(Boolean.FALSE);
                    }
                } else if (intValue == 27 && AdvanceDownloaderService.runningCount > 0) {
                    // Code 27 marks downloads stopped, shows the stop and overlay layouts (0 is
                    // View.VISIBLE), sets the static overlay flag and hides the controls (8 is
                    // View.GONE); each view step is skipped when the binding is null.
                    downloadsFragment.getViewModel().stoppedState.postValue(Boolean.TRUE);
                    DownloadsTabBinding binding = downloadsFragment.binding;
                    if (binding != null) {
                        binding.stopLayout.setVisibility(0);
                    }
                    DownloadsTabBinding binding1 = downloadsFragment.binding;
                    if (binding1 != null) {
                        binding1.overlayLayout.setVisibility(0);
                    }
                    // Static, so the flag is shared by all DownloadsTabFragment instances rather
                    // than held per view.
                    DownloadsTabFragment.overlayVisible = true;
                    DownloadsTabBinding binding2 = downloadsFragment.binding;
                    if (binding2 != null) {
                        binding2.controlsLayout.setVisibility(8);
                    }
                }
                return unit;
            }
            case 2: {
                // The argument is a LiveData; a HistoryObserver built on the history fragment is
                // attached through an ObserverAdapter for the fragment's view lifecycle.
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                HistoryFragment historyFragment = (HistoryFragment) target;
                LifecycleOwner viewLifecycleOwner = historyFragment.getViewLifecycleOwner();
                HistoryObserver historyCallback = new HistoryObserver(historyFragment, 3);
                liveData.observe(viewLifecycleOwner, new ObserverAdapter(5, historyCallback));
                return unit;
            }
            case 3: {
                // The argument is an Integer menu code: 13 opens a new tab, 26 and 28 post toolbar
                // and menu events, 15 to 19 cover bookmarks, history, two guarded actions and
                // sharing, and any other code is ignored.
                int intValue = ((Number) object).intValue();
                SearchFragment searchFragment = (SearchFragment) target;
                if (intValue != 13) {
                    if (intValue != 26) {
                        if (intValue != 28) {
                            switch (intValue) {
                                case 15:
                                    searchFragment.openPage("Bookmark");
                                    break;
                                case 16:
                                    searchFragment.openPage("History");
                                    break;
                                case 17: {
                                    AppActions appActions = new AppActions(8);
                                    Activity activity = searchFragment.getActivity();
                                    // Runs the action only while the fragment is added and not
                                    // detached and the activity is neither finishing nor
                                    // destroyed; any exception is printed and does not propagate.
                                    if (activity != null && searchFragment.isAdded() && !searchFragment.isDetached()) {
                                        try {
                                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                                appActions.invoke(activity);
                                            }
                                        } catch (Exception exception) {
                                            exception.printStackTrace();
                                        }
                                    }
                                    break;
                                }
                                case 18: {
                                    Context context = searchFragment.getContext();
                                    // Builds a plain-text ACTION_SEND intent with a fixed share
                                    // message and opens it through a chooser titled choose one;
                                    // without a context, nothing is started.
                                    Intent intent = new Intent("android.intent.action.SEND");
                                    intent.setType("text/plain");
                                    if (context != null) {
                                        Resources resources = context.getResources();
                                        if (resources != null) {
                                            subject = resources.getString(2132017202);
                                        }
                                    }
                                    intent.putExtra("android.intent.extra.SUBJECT", subject);
                                    intent.putExtra("android.intent.extra.TEXT",
                                            "\nHey! I'm Using this app for Download videos from all the social apps\n  https://play.google.com/store/apps/details?id=com.teldeto.allsocial.fastsave");
                                    if (context != null) {
                                        context.startActivity(Intent.createChooser(intent, "choose one"));
                                    }
                                    break;
                                }
                                case 19: {
                                    // Same guard as code 17, here running a HomeFragmentCallback
                                    // built on the search fragment.
                                    HomeFragmentCallback callback = new HomeFragmentCallback(searchFragment, 19);
                                    Activity activity = searchFragment.getActivity();
                                    if (activity != null && searchFragment.isAdded() && !searchFragment.isDetached()) {
                                        try {
                                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                                callback.invoke(activity);
                                            }
                                        } catch (Exception exception) {
                                            exception.printStackTrace();
                                        }
                                    }
                                    break;
                                }
                                default:
                                    break;
                            }
                        } else {
                            // Code 28 posts true to menuActionEvent; code 26 below posts true to
                            // toolbarActionEvent.
                            searchFragment.getViewModel().menuActionEvent.postValue(Boolean.TRUE);
                        }
                    } else {
                        searchFragment.getViewModel().toolbarActionEvent.postValue(Boolean.TRUE);
                    }
                } else {
                    // Code 13 marks the tab list as showing, asks the view model for a new tab and
                    // then bumps the stored tab count.
                    searchFragment.isShowingTabs = true;
                    searchFragment.getViewModel().openNewTab();
                    SharedPreferences preferences = searchFragment.getPrefs().preferences;
                    if (preferences != null) {
                        value = preferences.getInt("num_of_tabs", 0);
                    }
                    // A stored 0 or missing value counts as 1, so the new count is 2; a stored 3
                    // gives 4. The result is saved and posted to the view model.
                    int tabCount = (value == 0 ? 1 : value) + 1;
                    searchFragment.getPrefs().putInt(tabCount, "num_of_tabs");
                    searchFragment.getViewModel().tabCount.postValue(tabCount);
                }
                return unit;
            }
            default: {
                // The argument is a download task id; this branch removes matching URL downloads
                // from the service and refreshes the running count.
                int intValue = ((Number) object).intValue();
                AdvanceDownloaderService service = (AdvanceDownloaderService) target;
                try {
                    // Removal goes through the iterator, so the list can shrink during the loop
                    // without ConcurrentModificationException; the loop does not stop at the first
                    // match, so every item with that id is removed.
                    Iterator iterator = service.downloadItems.iterator();
                    while (iterator.hasNext()) {
                        ArrayList downloadItems = service.downloadItems;
                        VideoDownloadItems items = (VideoDownloadItems) iterator.next();
                        // Only items of type MP4_TYPE_URL with a non-null task are compared; other
                        // items stay in the list.
                        if (Objects.equals(items.getDownloadType(), "MP4_TYPE_URL")) {
                            com.liulishuo.okdownload.DownloadTask task = items.getTask();
                            if (task != null && Objects.equals(task.getId(), intValue)) {
                                iterator.remove();
                                ArrayList runningIds = AdvanceDownloaderService.runningIds;
                                // Boxing with Integer.valueOf makes this remove the id as an
                                // element, not the entry at that index.
                                runningIds.remove(Integer.valueOf(intValue));
                                // When the last item is gone, the running id list is cleared and
                                // the service stops itself.
                                if (downloadItems.isEmpty()) {
                                    runningIds.clear();
                                    service.stopSelf();
                                }
                            }
                        }
                        int notificationCounter = AdvanceDownloaderService.notificationCounter;
                        // runningCount is refreshed after every item, so it follows the shrinking
                        // list during the loop.
                        AdvanceDownloaderService.runningCount = downloadItems.size();
                    }
                    int notificationCounter = AdvanceDownloaderService.notificationCounter;
                    // Set again after the loop, so an already empty list still yields a count of
                    // 0.
                    AdvanceDownloaderService.runningCount = service.downloadItems.size();
                    return unit;
                } catch (Exception exception) {
                    // Any exception, such as a failed cast or a null list, is logged with the
                    // service tag, and the callback still returns Unit.
                    ErrorLogger.logException(exception, new StringBuilder("invoke removeItemAdvanceServiceId Exception: "), service.tag);
                    return unit;
                }
            }
        }
    }
}
