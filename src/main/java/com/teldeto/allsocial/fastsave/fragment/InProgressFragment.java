/*
 * Shows in-progress downloads in a list, starts new downloads by choosing a target folder and
 * launching AdvanceDownloaderService, and cancels, retries or resumes the okdownload tasks it
 * holds. onCreateView builds the binding that every later view update reads, and onViewCreated
 * wires the list, a Room query on DownloadBucket and six view-model LiveData streams to the view
 * lifecycle. EventBus events arrive only between onStart and onStop; receiveAllDownList replaces
 * allDownloads, which the cancel, retry and resume methods then scan by download type and file
 * name. isRefreshPending blocks repeated cancelAllDownloads calls until a retry or resume clears
 * it.
 */
package com.teldeto.allsocial.fastsave.fragment;

import app.splash.ActionClickListener;
import app.splash.ClickHandler;
import app.splash.ContextSupplier;

import app.adapter.InProgressAdapter;

import app.download.ui.ObserverAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.download.db.BrowserDatabase;
import app.download.db.DownloadQueryTask;

import com.liulishuo.okdownload.core.download.DownloadStrategy;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import app.ui.ApplyTaskTitleJob;
import app.ui.BottomSheetClickHandler;
import app.ui.CleanupTask;
import app.ui.InProgressCallback;
import app.ui.InProgressRunnable;
import app.ui.MultiActionCallback;
import app.ui.ProviderLambda;
import app.ui.HideDownloadingState;
import app.ui.StartDownloadingState;
import app.ui.TaskTitleUpdater;
import app.ui.UpdateDownloadItemJob;
import app.ui.WifiSwitchCallback;

import com.liulishuo.okdownload.StatusUtil;

import android.app.Activity;
import android.app.ForegroundServiceStartNotAllowedException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import coroutines.CoroutineLaunch;
import com.teldeto.allsocial.fastsave.model.DownloadBucket;
import com.teldeto.allsocial.fastsave.model.InProgressDownloadBucket;
import com.teldeto.allsocial.fastsave.model.SaveVideoDataAfterCompletion;
import com.teldeto.allsocial.fastsave.model.ShowSnackBarAfterCompletion;
import com.teldeto.allsocial.fastsave.model.VideoDownloadItemRemove;
import com.teldeto.allsocial.fastsave.model.VideoDownloadItems;
import com.teldeto.allsocial.fastsave.services.AdvanceDownloaderService;

import ads.DownloadUtils;
import ads.PreferenceStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import binding.EmptyStateBinding;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.LazyKt;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;


import com.liulishuo.okdownload.DownloadTask;
import app.instagram.DownloadListUpdater;
import app.instagram.DownloadViewModel;

import app.status.StatusRepository;

import utils.ExecutorUtils;

import runnables.SnackbarAction;

import app.dispatch.TaskDispatcher;

import androidx.core.content.ContextCompat;

import errors.ActionErrors;

import app.util.ActivityUtils;

import app.factory.FragmentViewModelInitializer;

public final class InProgressFragment extends Fragment {
    public static boolean sRefreshing;
    /**
     * Stays null until onCreateView succeeds, so every view update in this class checks it before
     * use.
     */
    public EmptyStateBinding binding;
    /**
     * Set by cancelAllDownloads and cleared by retryDownloadTask and resumePendingDownloads; while
     * it is true, cancelAllDownloads does nothing.
     */
    public boolean isRefreshPending;
    public boolean isSelectionMode;
    public long lastRefreshTime;
    /**
     * Filename of the last completion event handled by showSnackBarAfterCompletion; a repeat of
     * the same name is ignored.
     */
    public String lastShownFilename;
    public String lastFilePath = "";
    /**
     * Holds VideoDownloadItems; receiveAllDownList replaces its whole content, and the cancel,
     * retry and resume methods search it.
     */
    public final ArrayList allDownloads = new ArrayList();
    /**
     * Builds the PreferenceStore on first use through getPreferences.
     */
    public final Lazy preferencesLazy = LazyKt.lazy(new ContextSupplier(this, 11));
    /**
     * Declared as Object and cast back to Lazy in getViewModel; LazyThreadSafetyMode.NONE does no
     * locking, so the first access should come from the main thread.
     */
    public final Object viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentViewModelInitializer(21, this, new ProviderLambda(this, 8)));
    /**
     * onPause clears every callback on this handler; delays posted through the new Handler
     * instances made elsewhere in this class are not removed by that call.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * postDelayedRefresh passes its own literal 500L and does not read this field, so changing the
     * field alone changes no delay in this class.
     */
    public final int refreshDelayMillis = 500;

    public final InProgressAdapter adapter = new InProgressAdapter();
    /**
     * Names of the selected buckets, compared by count with inProgressBuckets to decide the
     * all-selected flag.
     */
    public final ArrayList selectedVideoNames = new ArrayList();
    /**
     * Indexed by adapter position in updateSelection, so its order must match the list shown on
     * screen.
     */
    public ArrayList inProgressBuckets = new ArrayList();

    public InProgressFragment() {
        // The adapter's lists are created here, before any view exists, because onViewCreated
        // reads adapter.items.size() straight away.
        adapter.selectedPositions = new ArrayList<>();
        adapter.items = new ArrayList<>();
        lastShownFilename = "";
    }

    public final void startDownload(DownloadBucket downloadBucket) {

        // The batch record is written only when the batch flag is exactly TRUE and a batch id
        // exists; the key is "batch" plus the bucket id, e.g. "batch42" for id 42.
        if (Intrinsics.areEqual(downloadBucket.getBatch(), Boolean.TRUE) && downloadBucket.getBatchId() != null) {
            getPreferences().putInt(downloadBucket.getBatchId(), "batch" + downloadBucket.getId());
        }

        File videodir;
        // Above API 29, a blank "downloadLocation" preference means a fixed folder under the
        // public Downloads directory, and any other value is used as the folder path; the folder
        // is created if it is missing. Below that level, DownloadUtils picks the folder from the
        // same preference.
        if (Build.VERSION.SDK_INT > 29) {
            SharedPreferences sharedPreferences = getPreferences().sharedPreferences;
            String string = sharedPreferences != null ? sharedPreferences.getString("downloadLocation", "") : null;
            if (string == null) {
                string = "";
            }
            if (string.length() <= 0 || string.equals("")) {
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "All Videos Downloader");

                videodir = file;
            } else {
                videodir = new File(string);
            }

            if (!videodir.exists()) {
                videodir.mkdirs();

            }
        } else {
            SharedPreferences sharedPreferences2 = getPreferences().sharedPreferences;
            String string2 = sharedPreferences2 != null ? sharedPreferences2.getString("downloadLocation", "") : null;
            if (string2 == null) {
                string2 = "";
            }
            videodir = DownloadUtils.getDownloadDirectory(string2);
        }
        File absolutePath;
        String videoType = downloadBucket.getVideoType();
        // Anything that is not a direct MP4 download is saved into the "Images" subfolder.
        if (!Intrinsics.areEqual(videoType, "MP4_TYPE_URL")) {
            // Non-MP4 files go to an "Images" subfolder of the same base. For example, a
            // preference of "/sdcard/Movies" gives "/sdcard/Movies/Images", and a blank one gives
            // the fixed folder plus "/Images".
            if (Build.VERSION.SDK_INT > 29) {
                SharedPreferences sharedPreferences3 = getPreferences().sharedPreferences;
                String string3 = sharedPreferences3 != null ? sharedPreferences3.getString("downloadLocation", "") : null;
                if (string3 == null) {
                    string3 = "";
                }
                File baseDir;
                if (string3.length() <= 0 || string3.equals("")) {
                    baseDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "All Videos Downloader");
                } else {
                    baseDir = new File(string3);
                }
                if (!baseDir.exists()) {
                    baseDir.mkdirs();
                }
                absolutePath = new File(baseDir, "Images");
                if (!absolutePath.exists()) {
                    absolutePath.mkdirs();

                }
            } else {
                SharedPreferences sharedPreferences4 = getPreferences().sharedPreferences;
                String string4 = sharedPreferences4 != null ? sharedPreferences4.getString("downloadLocation", "") : null;
                if (string4 == null) {
                    string4 = "";
                }
                if (string4.length() <= 0 || string4.equals("")) {
                    absolutePath = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "All Videos Downloader/Images");

                } else {
                    absolutePath = new File(string4.concat("/Images"));

                }
                if (!absolutePath.exists()) {
                    absolutePath.mkdirs();

                }
            }
            downloadBucket.getStartTime();
            downloadBucket.getVideoSize();
            downloadBucket.getUrlCount();
            // Non-MP4 downloads pass their own video type as the service action.
            startDownloadService(downloadBucket.getVideoPath(), absolutePath.getAbsolutePath(), downloadBucket.getVideoName(), downloadBucket.getId(), downloadBucket.getVideoType(), downloadBucket.getBrowserUrl(), downloadBucket.getVideoDomainName(), downloadBucket.getBatch(), downloadBucket.getBatchId());

        } else {
            downloadBucket.getStartTime();
            downloadBucket.getVideoSize();
            downloadBucket.getUrlCount();
            // MP4 downloads always start with the action "mp4Type", whatever their stored type
            // string is.
            startDownloadService(downloadBucket.getVideoPath(), videodir.getAbsolutePath(), downloadBucket.getVideoName(), downloadBucket.getId(), "mp4Type", downloadBucket.getBrowserUrl(), downloadBucket.getVideoDomainName(), downloadBucket.getBatch(), downloadBucket.getBatchId());
        }
        View view = this.getView();
        // The follow-up runnable is queued on the view's thread and is skipped if the fragment has
        // no view.
        if (view != null) {
            view.post(new InProgressRunnable(this, 2));
        }


    }

    public final void updateSelection(int position, boolean isSelected) {

        // A position outside inProgressBuckets changes nothing in the list, but the bar and flag
        // below are still recomputed.
        if (!inProgressBuckets.isEmpty()) {
            if (position >= 0 && position < inProgressBuckets.size()) {
                if (isSelected) {
                    // Selecting the same position twice adds its name twice, and the count
                    // comparison below counts both copies.
                    selectedVideoNames.add(String.valueOf(((InProgressDownloadBucket) inProgressBuckets.get(position)).getVideoName())
                    );
                } else {
                    // Removes only the first matching name, so a duplicate still counts until it
                    // is deselected again.
                    TypeIntrinsics.asMutableCollection(selectedVideoNames).remove(((InProgressDownloadBucket) inProgressBuckets.get(position)).getVideoName()
                    );
                }

            }
        }
        // With three buckets, selecting positions 0, 1 and 2 gives size 3, which equals 3 and
        // posts TRUE; deselecting one gives 2 and posts FALSE. postValue delivers the change later
        // on the main thread.
        if (selectedVideoNames.size() > 0) {


            EmptyStateBinding binding = this.binding;
            if (binding != null) {
                ((CardView) binding.selectionBar).setVisibility(View.VISIBLE);
            }


            EmptyStateBinding binding2 = this.binding;
            if (binding2 != null) {
                ((RecyclerView) binding2.recyclerView).setPadding(0, 0, 0, 100);
            }
            if (selectedVideoNames.size() == inProgressBuckets.size()) {
                getViewModel().allSelected.postValue(Boolean.TRUE);
            } else {
                getViewModel().allSelected.postValue(Boolean.FALSE);
            }
        } else {
            getViewModel().allSelected.postValue(Boolean.FALSE);
            hideSelectionBar();

        }
    }


    public final void postDelayedRefresh() {
        // Uses a fresh main-looper Handler rather than mainHandler, so onPause does not cancel
        // this refresh.
        new Handler(Looper.getMainLooper()).postDelayed(new InProgressRunnable(this, 1), 500L);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {


        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The layout is inflated without attaching to the container, because the fragment manager
        // attaches the returned root itself.
        View inflate = layoutInflater.inflate(2131558548, viewGroup, false);
        // missingId always holds the id being checked, so the exception below names the first
        // required child that is absent.
        int missingId = 2131362013;
        CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, 2131362013);
        if (cardView != null) {
            missingId = 2131362167;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362167);
            if (recyclerView != null) {
                missingId = 2131362431;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362431);
                if (appCompatImageView != null) {
                    missingId = 2131362875;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131362875);
                    if (relativeLayout != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        // The image view must exist for inflation to succeed but is not passed
                        // into the binding.
                        this.binding = new EmptyStateBinding(constraintLayout, cardView, recyclerView, relativeLayout, 5);
                        return constraintLayout;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        // Reached only when one of the four required children is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void onPause() {
        // A null token matches every pending callback and message on this handler.
        mainHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public final void onStart() {
        super.onStart();

            // EventBus throws if the same subscriber registers twice, so this must stay paired
            // with the unregister in onStop.
            EventBus.getDefault().register(this);

    }

    @Override
    public final void onStop() {
        super.onStop();

            EventBus.getDefault().unregister(this);

    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {

        RecyclerView recyclerView;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);


        EmptyStateBinding binding = this.binding;
        if (binding != null) {
            recyclerView = (RecyclerView) binding.recyclerView;
        } else {
            recyclerView = null;
        }

        if (recyclerView != null) {
            getActivity();
            // A GridLayoutManager with a span count of 1 lays items out as a single column.
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));

        }
        RecyclerView recyclerView3 = recyclerView;
        InProgressAdapter adapter = this.adapter;
        if (recyclerView3 != null) {
            recyclerView3.setAdapter(adapter);

        }
        // Reflects only the adapter's items at creation time; receiveAllDownList recomputes it
        // later.
        if (adapter.items.size() == 0) {
            EmptyStateBinding binding2 = this.binding;
            if (binding2 != null) {
                ((RelativeLayout) binding2.emptyView).setVisibility(View.VISIBLE);
            }

        } else {
            EmptyStateBinding binding3 = this.binding;
            if (binding3 != null) {
                ((RelativeLayout) binding3.emptyView).setVisibility(View.GONE);
            }

        }
        DownloadViewModel viewModel = getViewModel();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        viewModel.getClass();
        // Observe the newest DownloadBucket row.
        BrowserDatabase dao = viewModel.repository.dao;
        // Room's invalidation tracker re-runs this query whenever the DownloadBucket table
        // changes, so the observer gets the row with the highest id after each write; the false
        // argument means the query does not run inside a transaction.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DownloadBucket ORDER BY id DESC LIMIT 1", 0);
        RoomDatabase database = dao.database;
        String[] tableNames = {"DownloadBucket"};
        DownloadQueryTask queryCallable = new DownloadQueryTask(dao, query, 5);
        LiveData latestBucket = database.getInvalidationTracker().createLiveData(tableNames, false, queryCallable);
        DownloadListUpdater listUpdater = new DownloadListUpdater(viewModel, 1);
        // Observing with the view lifecycle owner stops delivery when the view is destroyed, which
        // keeps callbacks from touching a stale binding.
        latestBucket.observe(viewLifecycleOwner, new ObserverAdapter(17, listUpdater));
        DownloadViewModel viewModel2 = getViewModel();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "getViewLifecycleOwner(...)");
        viewModel2.getClass();
        BottomSheetClickHandler actionHandler = new BottomSheetClickHandler(14, viewLifecycleOwner2, viewModel2);
        StatusRepository repository = viewModel2.repository;
        repository.getClass();
        // The repository work runs through ExecutorUtils rather than on the calling thread, with
        // the click handler carrying the lifecycle owner and view model into it.
        ExecutorUtils.execute(repository, new BottomSheetClickHandler(9, repository, actionHandler));
        LiveData downloadEvents = getViewModel().downloadEvents;
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        InProgressCallback callback = new InProgressCallback(this, 5);
        // Each of the six streams gets its own InProgressCallback, told apart by the index
        // argument, and all of them are tied to the view lifecycle.
        downloadEvents.observe(viewLifecycleOwner3, new ObserverAdapter(7, callback));
        LiveData taskEvents = getViewModel().taskEvents;
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        InProgressCallback callback1 = new InProgressCallback(this, 6);
        taskEvents.observe(viewLifecycleOwner4, new ObserverAdapter(7, callback1));
        LiveData progressEvents = getViewModel().progressEvents;
        LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
        InProgressCallback callback2 = new InProgressCallback(this, 7);
        progressEvents.observe(viewLifecycleOwner5, new ObserverAdapter(7, callback2));
        LiveData listEvents = getViewModel().listEvents;
        LifecycleOwner viewLifecycleOwner6 = getViewLifecycleOwner();
        InProgressCallback callback3 = new InProgressCallback(this, 8);
        listEvents.observe(viewLifecycleOwner6, new ObserverAdapter(7, callback3));
        LiveData actionEvents = getViewModel().actionEvents;
        LifecycleOwner viewLifecycleOwner7 = getViewLifecycleOwner();
        InProgressCallback callback4 = new InProgressCallback(this, 0);
        actionEvents.observe(viewLifecycleOwner7, new ObserverAdapter(7, callback4));
        LiveData selectionEvents = getViewModel().selectionEvents;
        LifecycleOwner viewLifecycleOwner8 = getViewLifecycleOwner();
        InProgressCallback callback5 = new InProgressCallback(this, 1);
        selectionEvents.observe(viewLifecycleOwner8, new ObserverAdapter(7, callback5));

        EmptyStateBinding binding4 = this.binding;
        if (binding4 != null) {
            CardView cardView = (CardView) binding4.selectionBar;

            cardView.setOnClickListener(new ClickHandler(21, view, this));

        }

    }

    /**
     * Cancels the task first, then tells the service through its static callback (when one is
     * set), updates the stored item on the IO dispatcher, clears the preference keys tied to the
     * task, and finally schedules cleanup after the given delay.
     */
    public final void removeDownload(DownloadTask downloadTask, VideoDownloadItems videoDownloadItems, String title, Long delayMillis) {
        if (downloadTask != null) {
            downloadTask.cancel();
        }

        MultiActionCallback multiActionCallback = AdvanceDownloaderService.itemRemovedCallback;
        if (multiActionCallback != null) {
            multiActionCallback.invoke(videoDownloadItems.getId());
        }

        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // The update runs on the IO dispatcher inside the fragment's lifecycle scope, so it is
        // cancelled when the fragment is destroyed.
        CoroutineLaunch.launch(scope, dispatcher, new UpdateDownloadItemJob(this, videoDownloadItems, title, null), 2);

        PreferenceStore preferences = getPreferences();
        DownloadStrategy.FilenameHolder fileInfo = null;
        if (downloadTask != null) {
            fileInfo = downloadTask.getFilenameHolder();
        }

        // The flag key is the task's file name plus "net", e.g. "clip.mp4net".
        preferences.putBoolean(new StringBuilder().append(fileInfo != null ? fileInfo.get() : null).append("net").toString(), true);

        SharedPreferences sharedPreferences = getPreferences().sharedPreferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            if (edit != null) {
                SharedPreferences.Editor remove = edit.remove(String
                        .valueOf(downloadTask != null ? Integer.valueOf(downloadTask.getId()) : null));
                if (remove != null) {
                    remove.apply();
                }
            }
        }

        // For task id 7 this removes "7post_link", the same key startDownloadService writes when
        // its notify id is also 7.
        getPreferences().remove(new StringBuilder().append(downloadTask != null ? Integer.valueOf(downloadTask.getId()) : null).append("post_link").toString());


        // delayMillis is unboxed here, so a null value throws; the cleanup runs on a fresh Handler
        // that onPause does not clear.
        new Handler(Looper.getMainLooper()).postDelayed(new CleanupTask(downloadTask, this), delayMillis.longValue());
    }

    public final DownloadViewModel getViewModel() {
        return (DownloadViewModel) ((Lazy) viewModelLazy).getValue();
    }

    public final PreferenceStore getPreferences() {
        Object value = preferencesLazy.getValue();
        // Throws if the lazy supplier produced null, rather than handing back a null store.
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (PreferenceStore) value;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void receiveAllDownList(ArrayList<VideoDownloadItems> downloadItems) {
        Intrinsics.checkNotNullParameter(downloadItems, "event");
        allDownloads.clear();
        allDownloads.addAll(downloadItems);
        if (adapter.items.size() == 0) {
            EmptyStateBinding binding = this.binding;
            if (binding != null) {
                ((RelativeLayout) binding.emptyView).setVisibility(View.VISIBLE);
            }

        } else {
            EmptyStateBinding binding2 = this.binding;
            if (binding2 != null) {
                ((RelativeLayout) binding2.emptyView).setVisibility(View.GONE);
            }

        }
    }

    public final void hideSelectionBar() {
        EmptyStateBinding binding = this.binding;
        if (binding != null) {
            CardView cardView = (CardView) binding.selectionBar;
            if (cardView != null) {
                cardView.setVisibility(View.GONE);
            }

        }
        EmptyStateBinding binding2 = this.binding;
        if (binding2 != null) {
            RecyclerView recyclerView2 = (RecyclerView) binding2.recyclerView;
            if (recyclerView2 != null) {
                recyclerView2.setPadding(0, 0, 0, 0);

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void removeDownItem(VideoDownloadItemRemove videoDownloadItemRemove) {
        // Only checks the event for null; receiving it has no other effect here.
        Intrinsics.checkNotNullParameter(videoDownloadItemRemove, "event");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void saveVideoDataAfterCompletion(SaveVideoDataAfterCompletion saveVideoDataAfterCompletion) {
        // Only checks the event for null; receiving it has no other effect here.
        Intrinsics.checkNotNullParameter(saveVideoDataAfterCompletion, "event");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void showSnackBarAfterCompletion(ShowSnackBarAfterCompletion showSnackBarAfterCompletion) {
        Intrinsics.checkNotNullParameter(showSnackBarAfterCompletion, "event");
        String filename = showSnackBarAfterCompletion.getFilename();

        if (filename == null) {
            filename = "";
        }
        // lastShownFilename is updated before the filters below run, so a name that was filtered
        // out still blocks an identical repeat event.
        if (!Intrinsics.areEqual(lastShownFilename, filename)) {
            lastShownFilename = filename;
            if (Intrinsics.areEqual(showSnackBarAfterCompletion.getType(), "MP4_TYPE_URL")) {
                // For MP4 events, names containing ".jpg" or "temp" (case-sensitive) are dropped
                // completely.
                if (!StringsKt.contains(filename, ".jpg", false) && !StringsKt.contains(filename, "temp", false)) {

                    // Names containing either listed site name skip the snackbar but still get the
                    // delayed dispatch below.
                    if (!StringsKt.contains(filename, "Facebook", false) && !StringsKt.contains(filename, "Reddit", false)) {
                        View view = getView();
                        if (view != null) {

                            showSnackBar(view, filename, showSnackBarAfterCompletion.getFilePath(), showSnackBarAfterCompletion.getId());
                        }
                    }
                    // The dispatcher runs 300 ms later on a fresh main-looper Handler, after the
                    // snackbar call above.
                    new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatcher(this, filename, showSnackBarAfterCompletion, 12), 300L);

                }
            } else {
                // For other types, ".mp4" is appended to the shown name: "clip" becomes
                // "clip.mp4". A null view is handled inside showSnackBar.
                showSnackBar(getView(), filename.concat(".mp4"), showSnackBarAfterCompletion.getFilePath(), showSnackBarAfterCompletion.getId());
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void updateDownItem(VideoDownloadItems videoDownloadItems) {
        Intrinsics.checkNotNullParameter(videoDownloadItems, "event");

    }

    public final void cancelDownloadTask(String fileKey, String downloadType) {


        if (Intrinsics.areEqual(downloadType, "MP4_TYPE_URL")) {
            Iterator it = allDownloads.iterator();
            Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
            while (it.hasNext()) {
                Object next = it.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                VideoDownloadItems videoDownloadItems = (VideoDownloadItems) next;
                DownloadTask task = videoDownloadItems.getTask();
                DownloadStrategy.FilenameHolder fileInfo = null;
                if (task != null) {
                    fileInfo = task.getFilenameHolder();
                }
                String fileName = fileInfo != null ? fileInfo.get() : null;
                // Matches on the file name without its last extension: "video123.mp4" matches key
                // "video123". A name without a dot gives "", so it only matches an empty key.
                // Every match is cancelled, since the loop does not stop at the first one. A
                // non-null name implies a non-null task.
                if (fileName != null && StringsKt.substringBeforeLast(fileName, ".", "").equals(fileKey)) {
                    task.cancel();


                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    // One state update is launched on the IO dispatcher for each cancelled match.
                    CoroutineLaunch.launch(scope, dispatcher, new StartDownloadingState(this, fileKey, null), 2);
                }
            }
        }

    }

    public final void retryDownloadTask(String fileKey, String downloadType) {


        // Clearing the flag lets cancelAllDownloads run again.
        isRefreshPending = false;

        if (Intrinsics.areEqual(downloadType, "MP4_TYPE_URL")) {
            Iterator it = allDownloads.iterator();
            Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
            while (it.hasNext()) {
                Object next = it.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                VideoDownloadItems videoDownloadItems = (VideoDownloadItems) next;
                DownloadTask task = videoDownloadItems.getTask();
                DownloadStrategy.FilenameHolder fileInfo = null;
                if (task != null) {
                    fileInfo = task.getFilenameHolder();
                }
                String fileName = fileInfo != null ? fileInfo.get() : null;
                if (fileName != null && StringsKt.substringBeforeLast(fileName, ".", "").equals(fileKey)) {

                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    // The coroutine is only launched here, so the enqueue on the next line may run
                    // before the state job does.
                    CoroutineLaunch.launch(scope, dispatcher, new HideDownloadingState(this, fileKey, null), 2);
                    // Re-enqueues the same task with its existing listener, so progress callbacks
                    // reach the same handler as before.
                    task.enqueue(task.getListener());
                }
            }
        }



    }

    public final void cancelAllDownloads() {
        if (isRefreshPending) {

        } else {
            isRefreshPending = true;

            cancelMp4Downloads();

            Activity activity = getActivity();
            // The mobile-data warning is shown only while the fragment is attached and its
            // activity is neither finishing nor destroyed; any failure while showing it is printed
            // and swallowed.
            if (activity != null && isAdded() && !isDetached()) {
                try {
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        ActivityUtils.showMobileDataWarning(activity, new WifiSwitchCallback(this, 1));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void cancelMp4Downloads() {


        ArrayList<VideoDownloadItems> arrayList = allDownloads;
        // The early return means lastIndex below is always at least 0.
        if (arrayList.isEmpty()) {

            return;
        }
        int lastIndex = arrayList.size() - 1;
        if (lastIndex >= 0) {
            int index = 0;
            do {
                Object item = arrayList.get(index);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                VideoDownloadItems videoDownloadItems = (VideoDownloadItems) item;
                if (Intrinsics.areEqual(videoDownloadItems.getDownloadType(), "MP4_TYPE_URL")) {
                    DownloadTask task = videoDownloadItems.getTask();
                    if (task != null) {
                        task.cancel();

                    }


                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    CoroutineLaunch.launch(scope, dispatcher, new ApplyTaskTitleJob(this, videoDownloadItems, null), 2);
                }
            } while (index++ != lastIndex);
        }

    }

    public final void resumePendingDownloads() {
        // Clearing the flag lets cancelAllDownloads run again.
        isRefreshPending = false;

        ArrayList<VideoDownloadItems> arrayList = allDownloads;
        if (arrayList.isEmpty()) {

            return;
        }
        Iterator it = arrayList.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            Object next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            VideoDownloadItems videoDownloadItems = (VideoDownloadItems) next;
            if (Intrinsics.areEqual(videoDownloadItems.getDownloadType(), "MP4_TYPE_URL") && videoDownloadItems.getTask() != null) {
                DownloadTask task = videoDownloadItems.getTask();
                if (task == null) {

                    return;
                }
                // okdownload reports RUNNING, COMPLETED, PENDING, IDLE or UNKNOWN; every status
                // except the first two is restarted.
                String status = StatusUtil.getStatus(task).name();
                if (!status.equals("RUNNING") && !status.equals("COMPLETED")) {
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    CoroutineLaunch.launch(scope, dispatcher, new TaskTitleUpdater(this, videoDownloadItems, null), 2);
                    DownloadTask task2 = videoDownloadItems.getTask();
                    if (task2 != null) {
                        DownloadTask task3 = videoDownloadItems.getTask();
                        // Re-enqueues with the task's own listener after launching the title
                        // update on the IO dispatcher.
                        task2.enqueue(task3 != null ? task3.getListener() : null);
                    }
                }
            }
        }

    }

    public final void showSnackBar(View view, String fileName, String filePath, Integer id) {


        // A null view means the fragment has no layout, so nothing is shown.
        if (view != null) {
            // The text is empty and the duration is 3000 ms, because the custom layout added below
            // carries the content.
            Snackbar snackbar = Snackbar.make(view, "", 3000);
            View inflate = getLayoutInflater().inflate(2131558690, null);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");

            View snackbarBaseLayout = snackbar.getView();
            // Color 0 is fully transparent, and together with the zero padding this leaves only
            // the inflated layout visible.
            snackbarBaseLayout.setBackgroundColor(0);
            // The cast relies on Snackbar's view being a SnackbarLayout.
            Snackbar.SnackbarLayout snackbar$SnackbarLayout = (Snackbar.SnackbarLayout) snackbarBaseLayout;
            snackbar$SnackbarLayout.setPadding(0, 0, 0, 0);
            View findViewById = inflate.findViewById(2131362123);
            TextView textView = (AppCompatTextView) inflate.findViewById(2131363069);
            AppCompatImageView appCompatImageView = (AppCompatImageView) inflate.findViewById(2131362502);

            textView.setText(fileName);
            // Mode 0 is the slide animation.
            snackbar.setAnimationMode(0);
            findViewById.setOnClickListener(new ActionClickListener(this, filePath, id, 8));
            view.post(new SnackbarAction(fileName, this, filePath, appCompatImageView, 5));

            // Index 0 puts the custom layout before the Snackbar's default children.
            snackbar$SnackbarLayout.addView(inflate, 0);
            snackbar.show();

        }
    }



    public final void startDownloadService(String videoUrl, String filePath, String title, int notifyId, String action, String browserUrl, String domainName, Boolean isBatch, Integer batchId) {


        try {
            // Keys are the notify id plus a suffix: notify id 42 gives "42post_link" and
            // "42domain".
            getPreferences().putString(notifyId + "post_link", browserUrl);
            getPreferences().putString(notifyId + "domain", domainName);

            Intent intent = new Intent(getActivity(), AdvanceDownloaderService.class);
            intent.putExtra("service_video_url", videoUrl);
            intent.putExtra("download_file_path", filePath);
            intent.putExtra("download_file_title", title);
            intent.putExtra("download_file_notify_id", notifyId);
            // The browser URL is sent a second time under the "download_file_bandwidth" extra.
            intent.putExtra("download_file_bandwidth", browserUrl);
            intent.putExtra("IS_BATCH", isBatch);
            intent.putExtra("BATCH_ID", batchId);
            // The action is either the bucket's own type or "mp4Type", as chosen in startDownload.
            intent.setAction(action);


            // Both branches start the intent the same way: as a foreground service from API 26,
            // and with startService below that.
            if (Intrinsics.areEqual(action, "Image") || Intrinsics.areEqual(action, "mp4Type")) {

                FragmentActivity activity = getActivity();
                if (activity != null) {

                    if (Build.VERSION.SDK_INT >= 26) {
                        // A service started this way must call startForeground soon after it
                        // starts, or the system stops it.
                        ContextCompat.startForegroundService(activity, intent);
                    } else {

                        activity.startService(intent);
                    }

                }
            } else {

                FragmentActivity activity2 = getActivity();
                if (activity2 != null) {
                    if (Build.VERSION.SDK_INT >= 26) {
                        ContextCompat.startForegroundService(activity2, intent);
                    } else {

                        activity2.startService(intent);
                    }

                }
            }
        } catch (ForegroundServiceStartNotAllowedException e) {

            ActionErrors.handle(e);
        } catch (Exception e) {

            e.printStackTrace();
        }

    }


}
