/*
 * Dispatches the single-argument callbacks of CompletedFragment from one Function1 class: the
 * constructor's kind picks a branch of invoke, which casts the argument to what that branch
 * expects (a Boolean, an Integer menu code, a String site, an Activity or a List of items) and
 * returns Unit. Every branch reads or writes the fragment's shared state: selectedList, videoList,
 * the adapter, the view binding, the stashed lastBucket/lastFile, selectedBucket/selectedFile and
 * the stored preferences. Some branches create more instances of this class, such as kind 5 or 6
 * as LiveData observers of a batch, so one user action can pass through several kinds in turn.
 */
package app.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import ads.DownloadUtils;
import ads.MultiValueClickListener;
import ads.PreferenceStore;
import ads.SharedState;
import app.adapter.VideoBucketAdapter;
import app.download.ui.DispatchLambda;
import app.download.ui.ObserverAdapter;
import app.instagram.DownloadViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.teldeto.allsocial.fastsave.fragment.CompletedFragment;
import com.teldeto.allsocial.fastsave.model.BatchDetailsBucket;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import ui.layout.BottomSheetBinding;
import ui.layout.CompletedBinding;
import app.util.ActivityUtils;

/** Callbacks of {@link CompletedFragment}; {@code kind} selects which one runs. */
public final class CompletedFragmentCallback implements Function1 {
    /**
     * Picks the branch of invoke. Values 0 to 14 have their own case; any other value runs the
     * default case, which saves each batch item the same way as kinds 5 and 6.
     */
    public final int kind;
    /**
     * Fragment that every branch reads and changes; it is fixed at construction.
     */
    public final CompletedFragment fragment;

    public CompletedFragmentCallback(CompletedFragment completedFragment, int kind) {
        this.kind = kind;
        this.fragment = completedFragment;
    }

    /**
     * The argument is cast without a check, so the wrong type for a kind throws
     * ClassCastException. A null Boolean fails in kinds 0, 1, 3, 9 and 11 when it is unboxed, and
     * in kind 2 at checkNotNull.
     */
    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Receives a boolean. Every row is unchecked at once, and the selection bar is hidden
            // only when the boolean is false.
            case 0: {
                Boolean bool = (Boolean) value;
                boolean isAllSelected = bool;
                CompletedFragment completedFragment = this.fragment;
                if (!isAllSelected) {
                    completedFragment.hideSelectionBar();
                }
                completedFragment.adapter.setAllChecked(false);
                // The rest of the work runs 10 ms later on the main thread in DelayedRunnable kind
                // 1. That task gets the same boolean after setAllChecked(false) has already run.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(1, completedFragment, bool), 10);
                return unit;
            }
            // Select-all toggle. True selects every row the adapter holds now and shows the
            // selection bars; false empties the selection and hides them.
            case 1: {
                Boolean bool = (Boolean) value;
                CompletedFragment completedFragment = this.fragment;
                // Clearing first stops selectedList from holding duplicates when select-all is
                // turned on twice. It also leaves the list empty for the false branch, so the
                // count posted there is 0.
                completedFragment.selectedList.clear();
                boolean isAllSelected = bool;
                ArrayList arrayList = completedFragment.selectedList;
                if (isAllSelected) {
                    CompletedBinding binding = completedFragment.binding;
                    if (binding != null) {
                        ((LinearLayout) binding.selectionBar).setVisibility(0);
                    }
                    CompletedBinding binding2 = completedFragment.binding;
                    if (binding2 != null) {
                        ((LinearLayout) binding2.whatsappBar).setVisibility(0);
                    }
                    CompletedBinding binding3 = completedFragment.binding;
                    if (binding3 != null) {
                        ((LinearLayout) binding3.defaultBar).setVisibility(8);
                    }
                    CompletedBinding binding4 = completedFragment.binding;
                    // Sets 170 pixels of bottom padding while the bars are shown. The default task
                    // of CompletedFragmentRunnable sets it back to 0.
                    if (binding4 != null) {
                        ((RecyclerView) binding4.recyclerView).setPadding(0, 0, 0, 170);
                    }
                    // The rows shown are selected: with a site filter, only that site's.
                    arrayList.addAll(completedFragment.adapter.bucketList);
                    // postValue hands the count to the LiveData through the main thread, so
                    // observers see it only after this callback returns.
                    completedFragment.getViewModel().selectedCount.postValue(arrayList.size());
                    if (!arrayList.isEmpty()) {
                        Iterator<VideoDetailsBucket> it = ((ArrayList<VideoDetailsBucket>) arrayList).iterator();
                        while (it.hasNext()) {
                            // Host names are matched exactly and case-sensitively. When any
                            // selected row has host "whatsapp", the WhatsApp bar is hidden again
                            // and the default bar is shown. Example: three rows with one from
                            // whatsapp post a count of 3 and end with defaultBar visible.
                            if (StringsKt.equals(it.next().getHostName(), "whatsapp", false)) {
                                CompletedBinding binding5 = completedFragment.binding;
                                if (binding5 != null) {
                                    ((LinearLayout) binding5.whatsappBar).setVisibility(8);
                                }
                                CompletedBinding binding6 = completedFragment.binding;
                                if (binding6 != null) {
                                    ((LinearLayout) binding6.defaultBar).setVisibility(0);
                                }
                            }
                        }
                    }
                } else {
                    completedFragment.hideSelectionBar();
                    completedFragment.getViewModel().selectedCount.postValue(arrayList.size());
                }
                // The adapter's check marks are set last, after selectedList and the bars already
                // reflect the new state.
                completedFragment.adapter.setAllChecked(bool);
                return unit;
            }
            // Clears the selection, sets every row's check state to the given boolean and hides
            // the selection bar.
            case 2: {
                Boolean bool = (Boolean) value;
                CompletedFragment completedFragment = this.fragment;
                completedFragment.getClass();
                completedFragment.selectedList.clear();
                VideoBucketAdapter videoBucketAdapter = completedFragment.adapter;
                Intrinsics.checkNotNull(bool);
                videoBucketAdapter.setAllChecked(bool.booleanValue());
                completedFragment.hideSelectionBar();
                return unit;
            }
            // Receives a yes/no result. Yes deletes the selected rows when any are selected, or
            // otherwise saves the item stashed in lastBucket and lastFile; no drops the stash.
            case 3: {
                boolean booleanValue = ((Boolean) value).booleanValue();
                CompletedFragment completedFragment = this.fragment;
                if (booleanValue) {
                    if (!completedFragment.selectedList.isEmpty()) {
                        completedFragment.clearNotificationsAndDeleteSelected();
                    } else {
                        // lastBucket and lastFile are stashed by menu code 11 of kind 4 when no
                        // dbPin is stored. Nothing happens here unless both are set.
                        VideoDetailsBucket bucket = completedFragment.lastBucket;
                        if (bucket != null && completedFragment.lastFile != null) {
                            // A batch is saved by observing its batch LiveData, and kind 6 saves
                            // each file of the list delivered. The observer is bound to the view
                            // lifecycle and removed when the view is destroyed. Until then it runs
                            // again on each later change of that batch.
                            if (Intrinsics.areEqual(bucket.getBatch(), true)) {
                                VideoDetailsBucket batchBucket = completedFragment.lastBucket;
                                if ((batchBucket != null ? batchBucket.getBatchId() : null) != null) {
                                    DownloadViewModel viewModel = completedFragment.getViewModel();
                                    VideoDetailsBucket lastBucket = completedFragment.lastBucket;
                                    Intrinsics.checkNotNull(lastBucket != null ? lastBucket.getBatchId() : null);
                                    ObserverAdapter observerAdapter = new ObserverAdapter(2, new CompletedFragmentCallback(completedFragment, 6));
                                    viewModel.getBatchLiveData(lastBucket != null ? lastBucket.getBatchId() : null).observe(completedFragment.getViewLifecycleOwner(), observerAdapter);
                                }
                            } else {
                                // A single item goes straight to saveVideoToGallery with the
                                // stashed bucket and file.
                                completedFragment.saveVideoToGallery(completedFragment.lastBucket, completedFragment.lastFile);
                            }
                        }
                    }
                } else {
                    // Clearing the stash keeps a later yes result from saving this item.
                    completedFragment.lastBucket = null;
                    completedFragment.lastFile = null;
                }
                return unit;
            }
            // Handles a menu code for the row held in selectedBucket, selectedFile and
            // selectedPosition. The codes are 6 share, 8 share under the video name, 9 delete, 7
            // bottom sheet, 10 row click, 11 save, 4 copy link and 20 link prompt. Any other code,
            // or null, does nothing.
            case 4: {
                Integer num = (Integer) value;
                CompletedFragment completedFragment = this.fragment;
                // Batch rows are shared through the BatchIdLookup coroutine on the fragment's
                // lifecycle scope. Single rows share selectedFile, and nothing happens if that
                // file is null.
                if (num != null && num.intValue() == 6) {
                    VideoDetailsBucket bucket = completedFragment.selectedBucket;
                    if (!(bucket != null ? Intrinsics.areEqual(bucket.getBatch(), true) : false)) {
                        File file = completedFragment.selectedFile;
                        if (file != null) {
                            Context requireContext = completedFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                            DownloadUtils.shareVideo(requireContext, file);
                        }
                    } else {
                        coroutines.CoroutineLaunch.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(completedFragment), null, new BatchIdLookup(completedFragment, null), 3);
                    }
                } else {
                    String videoUrl;
                    if (num != null && num.intValue() == 8) {
                        if (completedFragment.selectedFile != null) {
                            FragmentActivity activity = completedFragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                            VideoDetailsBucket bucket = completedFragment.selectedBucket;
                            // A missing bucket or name becomes an empty title, never null.
                            String videoName = bucket != null ? bucket.getVideoName() : "";
                            if (videoName == null) {
                                videoName = "";
                            }
                            File file = completedFragment.selectedFile;
                            Intrinsics.checkNotNull(file);
                            ActivityUtils.shareWithName(activity, videoName, file, new CompletedPopupCallback(completedFragment, 0));
                        }
                    } else if (num != null && num.intValue() == 9) {
                        Intrinsics.checkNotNullParameter(completedFragment, "fragment");
                        Activity activity = completedFragment.getActivity();
                        // Delete runs only while the fragment is added and its activity is neither
                        // finishing nor destroyed. An exception from these checks or from
                        // deleteVideo is printed and swallowed.
                        if (activity != null && completedFragment.isAdded() && !completedFragment.isDetached()) {
                            try {
                                if (!activity.isFinishing() && !activity.isDestroyed()) {
                                    VideoDetailsBucket bucket = completedFragment.selectedBucket;
                                    String videoPath = bucket != null ? bucket.getVideoPath() : "";
                                    if (videoPath == null) {
                                        videoPath = "";
                                    }
                                    // An empty path is passed when no bucket or path is known.
                                    ActivityUtils.deleteVideo(activity, videoPath, new BooleanCallback(0));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (num != null && num.intValue() == 7) {
                        FragmentActivity activity = completedFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                        VideoDetailsBucket bucket = completedFragment.selectedBucket;
                        String videoName = bucket != null ? bucket.getVideoName() : "";
                        String str = videoName != null ? videoName : "";
                        MultiActionCallback multiActionCallback = new MultiActionCallback(completedFragment, 0);
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
                        BottomSheetBinding bottomSheetBinding = BottomSheetBinding.inflate(activity.getLayoutInflater());
                        bottomSheetDialog.setContentView(bottomSheetBinding.root);
                        // The sheet is shown before its title and listeners are set, so both apply
                        // to a sheet that is already visible.
                        bottomSheetDialog.show();
                        bottomSheetBinding.titleText.setText(str);
                        bottomSheetBinding.button1.setOnClickListener(new MultiValueClickListener(multiActionCallback, bottomSheetDialog, 2));
                        bottomSheetBinding.button2.setOnClickListener(new MultiValueClickListener(multiActionCallback, bottomSheetDialog, 4));
                    } else if (num != null && num.intValue() == 10) {
                        VideoDetailsBucket bucket = completedFragment.selectedBucket;
                        File file = completedFragment.selectedFile;
                        completedFragment.onItemClicked(completedFragment.selectedPosition, bucket, file);
                    } else if (num != null && num.intValue() == 11) {
                        SharedPreferences sharedPreferences = completedFragment.getPreferences().prefs;
                        String string = sharedPreferences != null ? sharedPreferences.getString("dbPin", "") : null;
                        // With no stored dbPin, the row is stashed in lastBucket/lastFile and
                        // showPinDialog is posted; kind 3 of this class saves from that stash. If
                        // the preferences object is null, string stays null, isPinEmpty is false
                        // and the save runs at once.
                        boolean isPinEmpty = string != null ? TextUtils.isEmpty(string) : false;
                        if (isPinEmpty) {
                            completedFragment.lastBucket = completedFragment.selectedBucket;
                            completedFragment.lastFile = completedFragment.selectedFile;
                            DownloadViewModel viewModel = completedFragment.getViewModel();
                            viewModel.showPinDialog.postValue(Boolean.TRUE);
                        } else {
                            VideoDetailsBucket bucket = completedFragment.selectedBucket;
                            // Same split as kind 3. Single rows go to saveVideoToGallery, and
                            // batches with a batch id are saved file by file through a kind 5
                            // observer; a batch without an id does nothing.
                            if (!(bucket != null ? Intrinsics.areEqual(bucket.getBatch(), true) : false)) {
                                completedFragment.saveVideoToGallery(completedFragment.selectedBucket, completedFragment.selectedFile);
                            } else {
                                VideoDetailsBucket batchBucket = completedFragment.selectedBucket;
                                if ((batchBucket != null ? batchBucket.getBatchId() : null) != null) {
                                    DownloadViewModel viewModel = completedFragment.getViewModel();
                                    VideoDetailsBucket lastBucket = completedFragment.selectedBucket;
                                    Intrinsics.checkNotNull(lastBucket != null ? lastBucket.getBatchId() : null);
                                    viewModel.getBatchLiveData(lastBucket != null ? lastBucket.getBatchId() : null).observe(completedFragment.getViewLifecycleOwner(), new ObserverAdapter(2, new CompletedFragmentCallback(completedFragment, 5)));
                                }
                            }
                        }
                    } else if (num != null && num.intValue() == 4) {
                        // Copies the row's browser URL, or an empty string if there is none, to
                        // the clipboard and shows a toast. A missing clipboard service or an
                        // exception is ignored, and the toast still shows.
                        Context context = completedFragment.getActivity();
                        if (context != null) {
                            VideoDetailsBucket bucket = completedFragment.selectedBucket;
                            String browserUrl = bucket != null ? bucket.getBrowserUrl() : "";
                            if (browserUrl == null) {
                                browserUrl = "";
                            }
                            try {
                                Object systemService = context.getSystemService("clipboard");
                                ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                                ClipData newPlainText = ClipData.newPlainText("label", browserUrl);
                                if (clipboardManager != null) {
                                    clipboardManager.setPrimaryClip(newPlainText);
                                }
                            } catch (Exception ignored) {
                            }
                            String copiedMessage = completedFragment.getString(2132017284);
                            Intrinsics.checkNotNullExpressionValue(copiedMessage, "getString(...)");
                            // Duration 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(context, copiedMessage, 0).show();
                        }
                    } else if (num != null && num.intValue() == 20) {
                        VideoDetailsBucket bucket = completedFragment.selectedBucket;
                        Integer urlLength = (bucket == null || (videoUrl = bucket.getBrowserUrl()) == null) ? null : Integer.valueOf(videoUrl.length());
                        Intrinsics.checkNotNull(urlLength);
                        if (urlLength.intValue() > 0) {
                            DownloadViewModel viewModel = completedFragment.getViewModel();
                            VideoDetailsBucket selected = completedFragment.selectedBucket;
                            // The URL is posted and reaches observers later through the main
                            // thread. showLinkPrompt is set at once with setValue, which must be
                            // called on the main thread.
                            viewModel.browserUrlLiveData.postValue(selected != null ? selected.getBrowserUrl() : null);
                            viewModel.showLinkPrompt.setValue(Boolean.TRUE);
                        }
                    }
                }
                return unit;
            }
            // Saves every item of a delivered batch list to the gallery. Each call passes the
            // name, the path, the id twice and a File built from the path; a null list does
            // nothing.
            case 5: {
                List list = (List) value;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        BatchDetailsBucket batchDetailsBucket = (BatchDetailsBucket) it.next();
                        CompletedFragment completedFragment = this.fragment;
                        String videoName = batchDetailsBucket.getVideoName();
                        String videoPath = batchDetailsBucket.getVideoPath();
                        Integer id = batchDetailsBucket.getId();
                        // new File(null) throws NullPointerException, so each item needs a video
                        // path.
                        File file = new File(batchDetailsBucket.getVideoPath());
                        Integer recordId = batchDetailsBucket.getId();
                        completedFragment.saveFileToGallery(videoName, videoPath, id, file, recordId);
                    }
                }
                return unit;
            }
            // Same per-item save as kind 5; kind 3 creates this observer when the stashed row is a
            // batch.
            case 6: {
                List list = (List) value;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        BatchDetailsBucket batchDetailsBucket = (BatchDetailsBucket) it.next();
                        CompletedFragment completedFragment = this.fragment;
                        String videoName = batchDetailsBucket.getVideoName();
                        String videoPath = batchDetailsBucket.getVideoPath();
                        Integer id = batchDetailsBucket.getId();
                        File file = new File(batchDetailsBucket.getVideoPath());
                        Integer recordId = batchDetailsBucket.getId();
                        completedFragment.saveFileToGallery(videoName, videoPath, id, file, recordId);
                    }
                }
                return unit;
            }
            // Takes the activity that CompletedFragmentRunnable kind 1 has checked as live. It
            // passes that activity, wrapped with the fragment in DispatchLambda kind 6, to
            // ActivityUtils.onActivityReady; a null activity throws at the parameter check.
            case 7: {
                Activity activity = (Activity) value;
                Intrinsics.checkNotNullParameter(activity, "isLive");
                ActivityUtils.onActivityReady(activity, new DispatchLambda(6, this.fragment, activity));
                return unit;
            }
            // Receives the full list of completed items and shows it in the stored order and site
            // filter. It switches between the list and the empty state.
            case 8: {
                List list = (List) value;
                CompletedFragment completedFragment = this.fragment;
                // Only turns search on; a false flag leaves searchVisible unchanged.
                if (completedFragment.getPreferences().prefs.getBoolean("searchVideo", false)) {
                    completedFragment.getViewModel().searchVisible.postValue(Boolean.TRUE);
                }
                ArrayList videoList = completedFragment.videoList;
                VideoBucketAdapter adapter = completedFragment.adapter;
                if (list != null && !list.isEmpty()) {
                    completedFragment.getViewModel().resultsReady.postValue(Boolean.TRUE);
                    int savedSize = completedFragment.getPreferences().prefs.getInt("completedListSize", 0);
                    // A stored selection flag ends selection mode whenever a non-empty list
                    // arrives.
                    if (completedFragment.getPreferences().prefs.getBoolean("selection", false)) {
                        completedFragment.hideSelectionBar();
                    }
                    completedFragment.getPreferences().putBoolean("showDelete", true);
                    // The stored size and fileCountLive change only when the count differs. With 5
                    // stored and 7 delivered, 7 is written and posted; with 7 and 7 nothing is
                    // written.
                    if (savedSize != list.size()) {
                        completedFragment.getPreferences().putInt(list.size(), "completedListSize");
                        completedFragment.getViewModel().fileCountLive.postValue(list.size());
                    }
                    CompletedBinding completedBinding = completedFragment.binding;
                    if (completedBinding != null) {
                        ((RelativeLayout) completedBinding.emptyContainer).setVisibility(8);
                    }
                    // videoList is cleared and refilled in place. Where SharedState.historyItems
                    // was last set to videoList itself, it shares these new contents.
                    videoList.clear();
                    videoList.addAll(list);
                    completedFragment.getViewModel().getClass();
                    String sortingSite = completedFragment.getPreferences().prefs.getString("sorting_site", "");
                    // With ASC_Sorting set, videoList is shown reversed. CollectionsKt.reversed
                    // returns a new list on each call, so historyItems has the adapter's order but
                    // is a separate list.
                    if (completedFragment.getPreferences().prefs.getBoolean("ASC_Sorting", false)) {
                        // Filtering applies only to a non-empty site other than "All"; it shows
                        // the filtered list in place of the whole one.
                        if (!StringsKt.equals(sortingSite, "All", false) && !TextUtils.isEmpty(sortingSite)) {
                            completedFragment.filterByPlatform(sortingSite);
                        } else {
                        adapter.submitList(kotlin.collections.CollectionsKt.reversed(videoList), completedFragment, completedFragment.isGridView);
                        SharedState.historyItems = kotlin.collections.CollectionsKt.reversed(videoList);
                        }
                    } else {
                        if (!StringsKt.equals(sortingSite, "All", false) && !TextUtils.isEmpty(sortingSite)) {
                            completedFragment.filterByPlatform(sortingSite);
                        } else {
                        adapter.submitList(videoList, completedFragment, completedFragment.isGridView);
                        SharedState.historyItems = videoList;
                        }
                    }
                    // view.post queues DelayedRunnable kind 0 on the main thread, so it runs after
                    // this callback and after the list has been submitted.
                    View view = completedFragment.getView();
                    if (view != null) {
                        view.post(new DelayedRunnable(0, completedFragment, list));
                    }
                    completedFragment.getViewModel().finishedListShown.postValue(Boolean.TRUE);
                } else {
                    // For a null or empty list, videoList is emptied and the delivered list itself
                    // is submitted and stored. A null list therefore fails at checkNotNull before
                    // showEmptyState is reached.
                    videoList.clear();
                    completedFragment.getViewModel().getClass();
                    Intrinsics.checkNotNull(list);
                    adapter.submitList(list, completedFragment, completedFragment.isGridView);
                    SharedState.historyItems = list;
                    completedFragment.showEmptyState();
                }
                return unit;
            }
            // Receives the sort order flag: true shows videoList reversed, false in stored order.
            // Lists of 0 or 1 items are left alone, since reversing them changes nothing.
            case 9: {
                Boolean bool = (Boolean) value;
                CompletedFragment completedFragment = this.fragment;
                SharedPreferences sharedPreferences = completedFragment.getPreferences().prefs;
                String sortingSite = sharedPreferences != null ? sharedPreferences.getString("sorting_site", "") : null;
                if (bool.booleanValue()) {
                    ArrayList videoList = completedFragment.videoList;
                    VideoBucketAdapter adapter = completedFragment.adapter;
                    if (videoList.size() > 1) {
                        // Only the exact site "All" shows the whole list here. Any other value,
                        // including an empty or missing one, goes to filterByPlatform.
                        if (Intrinsics.areEqual(sortingSite, "All")) {
                            adapter.submitList(kotlin.collections.CollectionsKt.reversed(videoList), completedFragment, completedFragment.isGridView);
                            SharedState.historyItems = kotlin.collections.CollectionsKt.reversed(videoList);
                        } else {
                            completedFragment.filterByPlatform(sortingSite);
                        }
                    }
                } else {
                    ArrayList videoList = completedFragment.videoList;
                    VideoBucketAdapter adapter = completedFragment.adapter;
                    if (videoList.size() > 1) {
                        if (Intrinsics.areEqual(sortingSite, "All")) {
                            adapter.submitList(videoList, completedFragment, completedFragment.isGridView);
                            SharedState.historyItems = videoList;
                        } else {
                            completedFragment.filterByPlatform(sortingSite);
                        }
                    }
                }
                return unit;
            }
            // Receives the chosen site, stores it in sorting_site and clears the selection. "All"
            // shows the whole videoList in the ASC_Sorting order; any other string is shown
            // through filterByPlatform.
            case 10: {
                String str = (String) value;
                CompletedFragment completedFragment = this.fragment;
                completedFragment.selectedList.clear();
                if (Intrinsics.areEqual(str, "All")) {
                    completedFragment.getPreferences().putString("sorting_site", "All");
                    PreferenceStore preferences = completedFragment.getPreferences();
                    ArrayList videoList = completedFragment.videoList;
                    VideoBucketAdapter adapter = completedFragment.adapter;
                    SharedPreferences sharedPreferences = preferences.prefs;
                    // Null preferences count as ASC_Sorting off, which gives stored order.
                    if (sharedPreferences == null || !sharedPreferences.getBoolean("ASC_Sorting", false)) {
                        adapter.submitList(videoList, completedFragment, completedFragment.isGridView);
                        SharedState.historyItems = videoList;
                    } else {
                        adapter.submitList(kotlin.collections.CollectionsKt.reversed(videoList), completedFragment, completedFragment.isGridView);
                        SharedState.historyItems = kotlin.collections.CollectionsKt.reversed(videoList);
                    }
                    // The empty state follows videoList, not the adapter. An empty list calls
                    // showEmptyState; otherwise showDelete is stored true, the empty container is
                    // hidden and resultsReady is posted.
                    if (videoList.isEmpty()) {
                        completedFragment.showEmptyState();
                    } else {
                        completedFragment.getPreferences().putBoolean("showDelete", true);
                        CompletedBinding completedBinding = completedFragment.binding;
                        if (completedBinding != null) {
                            ((RelativeLayout) completedBinding.emptyContainer).setVisibility(8);
                        }
                        completedFragment.getViewModel().resultsReady.postValue(Boolean.TRUE);
                    }
                } else {
                    completedFragment.getPreferences().putString("sorting_site", str);
                    completedFragment.filterByPlatform(str);
                }
                return unit;
            }
            // Receives the grid flag: true gives 2 columns with useCardLayout on, false gives 1
            // column with it off. isGridView is kept so later submitList calls pass the same mode.
            case 11: {
                Boolean bool = (Boolean) value;
                CompletedFragment completedFragment = this.fragment;
                completedFragment.spanCount = bool.booleanValue() ? 2 : 1;
                completedFragment.isGridView = bool.booleanValue();
                completedFragment.setupLayoutManager(completedFragment.spanCount);
                VideoBucketAdapter videoBucketAdapter = completedFragment.adapter;
                videoBucketAdapter.useCardLayout = bool.booleanValue();
                // notifyDataSetChanged rebinds every row, which the changed useCardLayout needs
                // because no single item changed.
                videoBucketAdapter.notifyDataSetChanged();
                return unit;
            }
            // Deletes each batch item in its own BatchFileDeleter2 coroutine on Dispatchers.IO.
            // The coroutine uses the fragment's lifecycle scope, so unfinished work is cancelled
            // when the fragment is destroyed; a null list does nothing.
            case 12: {
                List list = (List) value;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        CompletedFragment completedFragment = this.fragment;
                        coroutines.CoroutineLaunch.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(completedFragment), kotlinx.coroutines.Dispatchers.getIO(), new BatchFileDeleter2((BatchDetailsBucket) it.next(), completedFragment, null), 2);
                    }
                }
                return unit;
            }
            // Shares all files of a batch list at once; a null list throws at checkNotNull.
            case 13: {
                List list = (List) value;
                FragmentActivity activity = this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                Intrinsics.checkNotNull(list);
                DownloadUtils.shareBatchVideos(activity, list);
                return unit;
            }
            // Same per-item launch as kind 12, but with BatchFileSaver.
            case 14: {
                List list = (List) value;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        CompletedFragment completedFragment = this.fragment;
                        coroutines.CoroutineLaunch.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(completedFragment), kotlinx.coroutines.Dispatchers.getIO(), new BatchFileSaver((BatchDetailsBucket) it.next(), completedFragment, null), 2);
                    }
                }
                return unit;
            }
            // Runs for any kind above 14 or below 0; it does the same per-item gallery save as
            // kinds 5 and 6.
            default: {
                List list = (List) value;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        BatchDetailsBucket batchDetailsBucket = (BatchDetailsBucket) it.next();
                        CompletedFragment completedFragment = this.fragment;
                        String videoName = batchDetailsBucket.getVideoName();
                        String videoPath = batchDetailsBucket.getVideoPath();
                        Integer id = batchDetailsBucket.getId();
                        File file = new File(batchDetailsBucket.getVideoPath());
                        Integer recordId = batchDetailsBucket.getId();
                        completedFragment.saveFileToGallery(videoName, videoPath, id, file, recordId);
                    }
                }
                return unit;
            }
        }
    }
}
