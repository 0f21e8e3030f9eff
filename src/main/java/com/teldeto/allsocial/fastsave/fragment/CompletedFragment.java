/*
 * Shows the list of completed downloads held in a shared view model, filters it by platform,
 * switches between one and two columns, and runs single-item and batch actions such as delete,
 * share and saving to the gallery. onViewCreated reads the grid preference, builds the layout
 * manager, starts the repository load and registers observers on the view model's LiveData, each
 * routed to a numbered CompletedFragmentCallback. Selection lives in selectedList and is published
 * to the view model as selectedCount and allSelected. filterByPlatform turns videoList into a
 * filtered list, submits it to the adapter, stores it in SharedState.historyItems and shows either
 * the list or the placeholder. File and deletion work runs in coroutines launched on the lifecycle
 * scope or on a separate IO scope.
 */
package com.teldeto.allsocial.fastsave.fragment;

import app.factory.FragmentViewModelInitializer;

import app.splash.ContextSupplier;

import app.adapter.VideoBucketAdapter;

import app.download.ui.ObserverAdapter;
import app.download.ui.SearchBottomSheet;

import kotlin.jvm.internal.Intrinsics;

import ui.layout.CompletedBinding;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

import coroutines.CoroutineLaunch;
import kotlinx.coroutines.Dispatchers;

import app.ui.BatchVideoCoroutine;
import app.ui.RemoveItemJob;
import app.ui.ProviderLambda;
import app.ui.ClearCompletedJob;
import app.ui.BottomSheetClickHandler;
import app.ui.CompletedFragmentCallback;
import app.ui.CompletedFragmentRunnable;
import app.ui.CompletedFragmentClickListener;
import app.ui.CompletedItemClickListener;
import app.ui.SaveVideoCoroutine;
import app.ui.VideoPathPlayJob;

import app.item.ItemClickRunnable;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import ads.DownloadUtils;
import ads.ItemClickListener;
import ads.PreferenceStore;
import ads.SharedState;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import app.instagram.LiveDataObserver;
import app.instagram.DownloadViewModel;

import app.status.StatusRepository;
import utils.ExecutorUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.coroutines.CoroutineScopeKt;


/**
 * Implements ItemClickListener, and passes itself to the adapter through submitList, so item
 * events from the list arrive at the overriding methods below.
 */
public final class CompletedFragment extends Fragment implements ItemClickListener {
    /**
     * Created lazily with LazyThreadSafetyMode.NONE, which has no locking, so it must be first
     * read from a single thread. The field is typed Object, so every read goes through
     * getViewModel's cast back to Lazy.
     */
    public final Object viewModelLazy = LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            new FragmentViewModelInitializer(13, this, new ProviderLambda(this, 0))
    );
    /**
     * Mirrors the saved "isGridView" preference and is handed to submitList on every filter pass.
     * spanCount is 2 when this is true and 1 otherwise.
     */
    public boolean isGridView;
    /**
     * Uses the default synchronized lazy mode, unlike the view model above; read only through
     * getPreferences.
     */
    public final Lazy preferencesLazy = LazyKt.lazy(new ContextSupplier(this, 6));
    /**
     * One adapter instance for the fragment's whole life; setupLayoutManager attaches it to
     * whichever RecyclerView the current binding holds.
     */
    public final VideoBucketAdapter adapter = new VideoBucketAdapter();
    /**
     * Together with selectedBucket and selectedFile, written only by showFileOptions and only when
     * the chosen file exists on disk.
     */
    public int selectedPosition;
    public int spanCount = 1;
    /**
     * Unfiltered source list that filterByPlatform reads; its size is also the yardstick for
     * allSelected in onSelectionChanged.
     */
    public final ArrayList videoList = new ArrayList<>();
    public VideoDetailsBucket selectedBucket;
    public File selectedFile;
    public VideoDetailsBucket lastBucket;
    public File lastFile;
    /**
     * Items currently chosen for batch actions. It is filled from adapter positions, so it holds
     * items of the shown list, which can be shorter than videoList.
     */
    public final ArrayList selectedList = new ArrayList<>();
    /**
     * Null until onCreateView has found every required child; each use below null-checks it, so
     * calls made before the view exists do nothing.
     */
    public CompletedBinding binding;

    /**
     * Updates selectedList for the toggled row, publishes the new count, then lays out the bottom
     * bar. With at least one selection the bar is shown with share visible and status save gone.
     * Those two are swapped when any selected item's host name equals the literal below exactly,
     * case included. With no selection the bar is hidden.
     */
    @Override
    public final void onSelectionChanged(int position, boolean isSelected) {
        if (isSelected) {
            // position indexes the list the adapter shows. The item itself, not its index, is
            // stored, so the remove below drops the first equal entry.
            this.selectedList.add(this.adapter.bucketList.get(position));
            // postValue hands the value to the main thread later. If several posts happen before
            // dispatch, observers see only the last count.
            getViewModel().selectedCount.postValue(this.selectedList.size());
        } else {
            this.selectedList.remove(this.adapter.bucketList.get(position));
            getViewModel().selectedCount.postValue(this.selectedList.size());
        }
        if (!this.selectedList.isEmpty()) {
            CompletedBinding binding = this.binding;
            if (binding != null) {
                binding.bottomBar.setVisibility(0);
            }

            CompletedBinding binding2 = this.binding;
            if (binding2 != null) {
                // setPadding takes pixels; the 170 px bottom padding keeps the last rows from
                // sitting under the bar. hideSelectionBar sets it back to 0.
                binding2.recyclerView.setPadding(0, 0, 0, 170);
            }

            CompletedBinding binding3 = this.binding;
            if (binding3 != null) {
                binding3.shareButton.setVisibility(0);
            }

            CompletedBinding binding4 = this.binding;
            if (binding4 != null) {
                binding4.statusSaveButton.setVisibility(8);
            }

            // The loop never breaks and never turns share back on. One matching item among many is
            // enough to leave share gone and status save visible.
            Iterator iterator = this.selectedList.iterator();

            VideoDetailsBucket selected;
            while (iterator.hasNext()) {
                selected = (VideoDetailsBucket) iterator.next();
                if (StringsKt.equals(selected.getHostName(), "whatsapp", false)) {
                    CompletedBinding binding5 = this.binding;
                    if (binding5 != null) {
                        binding5.shareButton.setVisibility(8);
                    }

                    CompletedBinding binding6 = this.binding;
                    if (binding6 != null) {
                        binding6.statusSaveButton.setVisibility(0);
                    }
                }
            }
        } else {
            this.hideSelectionBar();
        }

        // Compared with the full videoList, not the adapter's list. For example, videoList of 10
        // with a filter showing 4: selecting all 4 gives 4 != 10, so allSelected is posted false.
        if (this.selectedList.size() == this.videoList.size()) {
            getViewModel().allSelected.postValue(true);
        } else {
            getViewModel().allSelected.postValue(false);
        }

    }

    /**
     * Posting to the root view runs the handling on the main thread after the current frame. If
     * the fragment has no view, the click is dropped.
     */
    @Override
    public final void onItemClicked(int position, VideoDetailsBucket bucket, File file) {
        View view = this.getView();
        if (view != null) {
            view.post(new ItemClickRunnable(this, bucket, file, position));
        }

    }

    /**
     * For an existing file, records the chosen item, opens the bottom-sheet menu and sets the view
     * model's menu fields. For a missing file, it shows a short toast instead.
     */
    @Override
    public final void showFileOptions(String fileUri, File filePath, VideoDetailsBucket bucket, int position) {
        String missingFileName = null;
        if (filePath.exists()) {
            this.selectedFile = filePath;
            this.selectedBucket = bucket;
            this.selectedPosition = position;
            String videoName;
            Boolean isMp4;
            // isMp4 and isMp3 both read getVideoName, with case-sensitive contains. A null bucket
            // or name leaves a flag null, and the matching view-model mode is then left as it was.
            // Example: "clip.mp4" sets primaryMode true and secondaryMode false.
            if (bucket != null && (videoName = bucket.getVideoName()) != null) {
                isMp4 = StringsKt.contains(videoName, ".mp4", false);
            } else {
                isMp4 = null;
            }
            String audioName;
            Boolean isMp3;
            if (bucket != null && (audioName = bucket.getVideoName()) != null) {
                isMp3 = StringsKt.contains(audioName, ".mp3", false);
            } else {
                isMp3 = null;
            }
            // A null bucket yields a null host, which is not equal to "popular", so extendedMenu
            // is true in that case too.
            boolean isNotPopular = !Intrinsics.areEqual(bucket != null ? bucket.getHostName() : null, "popular");
            // True only when getBatch returns Boolean.TRUE; a null or false batch gives a
            // compact-menu value of false.
            boolean isBatch = Intrinsics.areEqual(bucket != null ? bucket.getBatch() : null, Boolean.TRUE);
            (new SearchBottomSheet()).show(this.requireActivity().getSupportFragmentManager(), "DialogBottomSheetMenu");
            DownloadViewModel viewModel = this.getViewModel();
            viewModel.title = fileUri == null ? "" : fileUri;
            if (isMp3 != null) {
                this.getViewModel().secondaryMode = isMp3;
            }
            if (isMp4 != null) {
                this.getViewModel().primaryMode = isMp4;
            }
            this.getViewModel().compactMenu = isBatch;
            // limitedMenu is reset to false on every call, so a value left by another caller does
            // not carry over.
            this.getViewModel().limitedMenu = false;
            this.getViewModel().extendedMenu = isNotPopular;
        } else {
            // The toast text is a string resource followed by the part of videoPath before its
            // last slash; substringBeforeLast returns the whole path when there is no slash.
            // Example: "/a/b/c.mp4" appends "/a/b". With no bucket or path, StringBuilder appends
            // the text "null".
            FragmentActivity activity = this.requireActivity();
            StringBuilder message = (new StringBuilder()).append(this.getString(2132017239));
            if (bucket != null) {
                String videoPath = bucket.getVideoPath();
                if (videoPath != null) {
                    missingFileName = StringsKt.substringBeforeLast(videoPath, "/", videoPath);
                }
            }
            Toast.makeText(activity, message.append(missingFileName).toString(), 0).show();
        }

    }

    /**
     * Runs ClearCompletedJob on the IO dispatcher inside the fragment's lifecycle scope, so the
     * job is cancelled if the fragment is destroyed first.
     */
    @Override
    public final void onDeleteRequested(int position) {
        CoroutineLaunch.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), new ClearCompletedJob(this, position, null), 2);
    }

    @Override
    public final void refreshAdapter() {
        // Puts the adapter into selection mode and redraws every row, since notifyDataSetChanged
        // gives no per-item diff.
        this.adapter.selectionMode = true;
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onAllSelected() {
        // Only signals the view model; selectedList is not changed here.
        this.getViewModel().selectionStarted.postValue(true);
    }

    @Override
    public final void onSelectionUpdated() {
        // Republishes the current count without changing the selection, for example after
        // selectedList was edited elsewhere.
        this.getViewModel().selectedCount.postValue(this.selectedList.size());
    }

    public final DownloadViewModel getViewModel() {
        // The first call runs FragmentViewModelInitializer, and later calls return the same
        // instance from the Lazy.
        return (DownloadViewModel) ((Lazy) this.viewModelLazy).getValue();
    }

    /**
     * Inflates the layout, then checks the required children one by one. missingId always holds
     * the ID being checked, so the exception names the first absent view. Example: if layout_top
     * is absent, the throw reports layout_top. The layout_bottom and ll_download children are only
     * checked for presence and are not kept in the binding.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558537, container, false);
        int missingId = R.id.empty_view;
        LinearLayout emptyView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.empty_view);
        if (emptyView != null) {
            missingId = R.id.layout_bottom;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_bottom) != null) {
                missingId = R.id.layout_top;
                ConstraintLayout layoutTop = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_top);
                if (layoutTop != null) {
                    missingId = R.id.ll_delete;
                    LinearLayout llDelete = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_delete);
                    if (llDelete != null) {
                        missingId = R.id.ll_download;
                        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ll_download) != null) {
                            missingId = R.id.ll_share;
                            LinearLayout llShare = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_share);
                            if (llShare != null) {
                                missingId = R.id.ll_status_save;
                                LinearLayout llStatusSave = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_status_save);
                                if (llStatusSave != null) {
                                    missingId = R.id.loader_empty;
                                    LottieAnimationView loaderEmpty = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.loader_empty);
                                    if (loaderEmpty != null) {
                                        missingId = R.id.placeholderView;
                                        RelativeLayout placeholderView = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.placeholderView);
                                        if (placeholderView != null) {
                                            missingId = R.id.recyclerview;
                                            RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerview);
                                            if (recyclerview != null) {
                                                missingId = R.id.tvSelectAll;
                                                LinearLayout tvSelectAll = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tvSelectAll);
                                                if (tvSelectAll != null) {
                                                    // The root must be a ConstraintLayout; any other
                                                    // root type fails here with a ClassCastException.
                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                    this.binding = new CompletedBinding(root, emptyView, layoutTop, llDelete, llShare, llStatusSave, loaderEmpty, placeholderView, recyclerview, tvSelectAll);
                                                    return root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric ID into its resource name so the failure is readable.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onResume() {
        super.onResume();
        View view = this.getView();
        if (view != null) {
            // Posted rather than run directly, so the work happens after the resumed view's
            // pending layout. With no view, nothing is scheduled.
            view.post(new CompletedFragmentRunnable(this, 3));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CompletedBinding binding = this.binding;
        if (binding != null) {
            // Stops the empty-state animation left over from a previous view, if one is running.
            binding.loaderView.cancelAnimation();
        }
        SharedPreferences gridPrefs = this.getPreferences().sharedPreferences;
        // Falls back to list mode (span 1) when the preference store has no SharedPreferences or
        // the key is unset.
        boolean isGrid = gridPrefs != null && gridPrefs.getBoolean("isGridView", false);
        this.isGridView = isGrid;
        int span = isGrid ? 2 : 1;
        this.spanCount = span;
        this.setupLayoutManager(span);

        // Starts loading the completed downloads for the view's lifecycle.
        DownloadViewModel viewModel = this.getViewModel();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        // The observer is bound to the view lifecycle, so results of this load that arrive after
        // the view is destroyed are not delivered.
        LiveDataObserver observer = new LiveDataObserver(viewLifecycleOwner, viewModel, 0);
        StatusRepository repository = viewModel.repository;
        ExecutorUtils.execute(repository, new BottomSheetClickHandler(8, repository, observer));

        // Marks the first visit; only the write happens here, and later visits skip it because the
        // flag is already true.
        SharedPreferences pref = this.getPreferences().sharedPreferences;
        boolean isFirst = pref != null && pref.getBoolean("isFirstTime", false);
        if (!isFirst) {
            this.getPreferences().putBoolean("isFirstTime", true);
        }

        // Every registration uses the view lifecycle owner, so the observers are removed with the
        // view and added again on each onViewCreated without piling up. The number given to
        // CompletedFragmentCallback selects which handler runs for each LiveData.
        LiveData liveData = this.getViewModel().downloadedVideos;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        CompletedFragmentCallback callback = new CompletedFragmentCallback(this, 8);
        liveData.observe(owner, new ObserverAdapter(2, callback));
        liveData = this.getViewModel().platformFilter;
        owner = this.getViewLifecycleOwner();
        callback = new CompletedFragmentCallback(this, 9);
        liveData.observe(owner, new ObserverAdapter(2, callback));
        liveData = this.getViewModel().sortChanged;
        owner = this.getViewLifecycleOwner();
        callback = new CompletedFragmentCallback(this, 10);
        liveData.observe(owner, new ObserverAdapter(2, callback));
        liveData = this.getViewModel().viewModeChanged;
        owner = this.getViewLifecycleOwner();
        callback = new CompletedFragmentCallback(this, 11);
        liveData.observe(owner, new ObserverAdapter(2, callback));
        liveData = this.getViewModel().deleteSelected;
        owner = this.getViewLifecycleOwner();
        callback = new CompletedFragmentCallback(this, 0);
        liveData.observe(owner, new ObserverAdapter(2, callback));
        liveData = this.getViewModel().shareSelected;
        owner = this.getViewLifecycleOwner();
        callback = new CompletedFragmentCallback(this, 1);
        liveData.observe(owner, new ObserverAdapter(2, callback));
        liveData = this.getViewModel().selectAll;
        owner = this.getViewLifecycleOwner();
        callback = new CompletedFragmentCallback(this, 2);
        liveData.observe(owner, new ObserverAdapter(2, callback));
        liveData = this.getViewModel().clearSelection;
        owner = this.getViewLifecycleOwner();
        callback = new CompletedFragmentCallback(this, 3);
        liveData.observe(owner, new ObserverAdapter(2, callback));
        liveData = this.getViewModel().refreshList;
        owner = this.getViewLifecycleOwner();
        callback = new CompletedFragmentCallback(this, 4);
        liveData.observe(owner, new ObserverAdapter(2, callback));

        // Each button gets its own numbered CompletedFragmentClickListener. Each binding read is
        // null-checked separately, as elsewhere in the class.
        binding = this.binding;
        if (binding != null) {
            binding.shareButton.setOnClickListener(new CompletedFragmentClickListener(this, 0));
        }

        binding = this.binding;
        if (binding != null) {
            binding.statusSaveButton.setOnClickListener(new CompletedFragmentClickListener(this, 1));
        }

        binding = this.binding;
        if (binding != null) {
            binding.deleteButton.setOnClickListener(new CompletedFragmentClickListener(this, 2));
        }

        binding = this.binding;
        if (binding != null) {
            binding.selectAllButton.setOnClickListener(new CompletedFragmentClickListener(this, 3));
        }

    }

    public final PreferenceStore getPreferences() {
        Object value = this.preferencesLazy.getValue();
        // The first call creates the store through ContextSupplier, which needs the fragment to
        // have a context at that time.
        return (PreferenceStore) value;
    }

    /**
     * Reverses what onSelectionChanged does to the layout: the bar is hidden and the list padding
     * cleared. selectedList and the view-model counts are not touched.
     */
    public final void hideSelectionBar() {
        CompletedBinding binding = this.binding;
        if (binding != null) {
            LinearLayout bottomBar = binding.bottomBar;
            if (bottomBar != null) {
                bottomBar.setVisibility(8);
            }
        }

        binding = this.binding;
        if (binding != null) {
            RecyclerView recyclerView = binding.recyclerView;
            if (recyclerView != null) {
                recyclerView.setPadding(0, 0, 0, 0);
            }
        }

    }

    /**
     * Builds a new GridLayoutManager with the given column count and reattaches the shared
     * adapter, then replays the entry animation with a 500 ms duration. Passing 1 gives a
     * single-column list and 2 a grid; the span size lookup comes from CompletedItemClickListener.
     */
    public final void setupLayoutManager(int spanCount) {
        Animation animation = AnimationUtils.loadAnimation(this.getContext(), 2130771998);
        animation.setDuration(500L);
        // requireActivity throws IllegalStateException when the fragment is not attached, so the
        // method fails early instead of building a layout manager with a null context.
        this.requireActivity();
        GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), spanCount);
        layoutManager.setSpanSizeLookup(new CompletedItemClickListener(this));
        CompletedBinding binding = this.binding;
        if (binding != null) {
            binding.recyclerView.setLayoutManager(layoutManager);
        }

        binding = this.binding;
        if (binding != null) {
            binding.recyclerView.setAdapter(this.adapter);
        }

        binding = this.binding;
        if (binding != null) {
            binding.recyclerView.setAnimation(animation);
        }

        binding = this.binding;
        if (binding != null) {
            // Scheduling the layout animation after setting the adapter makes the rows animate on
            // the next layout pass.
            binding.recyclerView.scheduleLayoutAnimation();
        }

    }

    /**
     * Strips only the last extension from the name: "clip.final.mp4" becomes "clip.final", a name
     * with no dot is kept whole, and null becomes "". API 29 and below take the legacy path; newer
     * versions go through MediaStore. SaveVideoCoroutine is launched whatever the save returned.
     */
    public final void saveFileToGallery(String originalFileName, String bucketPath, Integer uniqueId, File sourceFile, Integer bucketId) {
        String safeFileName = originalFileName != null ? StringsKt.substringBeforeLast(originalFileName, ".", originalFileName) : null;
        if (Build.VERSION.SDK_INT <= 29) {
            FragmentActivity activity = this.requireActivity();
            DownloadUtils.saveToGalleryLegacy(activity, sourceFile, safeFileName != null ? safeFileName : "", true);
        } else {
            FragmentActivity activity = this.requireActivity();
            DownloadUtils.saveToMediaStore(activity, sourceFile, safeFileName != null ? safeFileName : "");
        }

        CoroutineLaunch.launch(
                LifecycleOwnerKt.getLifecycleScope(this), null,
                new SaveVideoCoroutine(this, uniqueId, bucketPath, bucketId, sourceFile, null),
                3
        );
    }

    /**
     * Hides the bar, cancels the notifications this app has posted, then deletes the current
     * selection in the background. Any exception while cancelling is printed and swallowed, so
     * deletion still goes ahead.
     */
    public final void clearNotificationsAndDeleteSelected() {
        this.hideSelectionBar();
        Context context = this.requireContext();

        try {
            NotificationManager notificationManager;
            // API 26 and above uses the class-based lookup; older versions use the "notification"
            // service name with a type check, leaving the manager null on any other result.
            if (Build.VERSION.SDK_INT >= 26) {
                notificationManager = context.getSystemService(NotificationManager.class);
            } else {
                Object service = context.getSystemService("notification");
                if (service instanceof NotificationManager) {
                    notificationManager = (NotificationManager) service;
                } else {
                    notificationManager = null;
                }
            }
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A copy is handed to the job so that later changes to selectedList do not alter what the
        // job iterates. The IO scope is not tied to the fragment, so the job keeps running after
        // the fragment goes away.
        ArrayList selectedCopy = (ArrayList) CollectionsKt.toMutableList((java.util.Collection) this.selectedList);
        // The runnable fires after a fixed one-second delay on the main thread; it is not linked
        // to the job's completion.
        CoroutineLaunch.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, new BatchVideoCoroutine(selectedCopy, this, null), 3);
        (new Handler(Looper.getMainLooper())).postDelayed(new CompletedFragmentRunnable(this, 0), 1000L);
    }

    /**
     * When the file exists, makes sure the download directory exists, saves the file under its
     * name minus the last extension, and then launches VideoPathPlayJob on success or posts the
     * failure runnable. A null or missing file instead removes the record, using id 0 when there
     * is no bucket.
     */
    public final void saveVideoToGallery(VideoDetailsBucket bucket, File sourceFile) {
        if (sourceFile != null && sourceFile.exists()) {
            Context context = this.requireContext();
            DownloadUtils.createDownloadDirectory(context);
            String videoName;
            String safeFileName;
            if (bucket != null && (videoName = bucket.getVideoName()) != null) {
                safeFileName = StringsKt.substringBeforeLast(videoName, ".", videoName);
            } else {
                safeFileName = null;
            }

            boolean isSaved;
            if (Build.VERSION.SDK_INT <= 29) {
                FragmentActivity activity = this.requireActivity();
                isSaved = DownloadUtils.saveToGalleryLegacy(activity, sourceFile, safeFileName != null ? safeFileName : "", true);
            } else {
                FragmentActivity activity = this.requireActivity();
                isSaved = DownloadUtils.saveToMediaStore(activity, sourceFile, safeFileName != null ? safeFileName : "");
            }

            if (isSaved) {
                CoroutineLaunch.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new VideoPathPlayJob(this, bucket, null), 3);
            } else {
                Handler handler = new Handler(Looper.getMainLooper());
                // Posting through a main-looper Handler runs the runnable on the main thread,
                // whatever thread called this method.
                handler.post(new CompletedFragmentRunnable(this, 2));
            }
        } else {
            this.deleteById(bucket != null ? bucket.getId() : 0);
        }

    }

    /**
     * Records that there is nothing to delete, notifies the view model and shows the placeholder.
     * The adapter's current list is left unchanged.
     */
    public final void showEmptyState() {
        this.getPreferences().putBoolean("showDelete", false);
        this.getViewModel().listRefreshed.postValue(true);
        CompletedBinding binding = this.binding;
        if (binding != null) {
            RelativeLayout placeholderView = binding.placeholderView;
            if (placeholderView != null) {
                placeholderView.setVisibility(0);
            }
        }

    }

    public final void deleteById(int id) {
        // Runs on a fresh IO scope rather than the lifecycle scope, so the removal is not
        // cancelled when the fragment is destroyed.
        CoroutineLaunch.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, new RemoveItemJob(this, id, null), 3);
    }

    /**
     * Builds the subset of videoList that matches the platform filter, applies the saved sort
     * order, publishes the result and toggles the empty state. An empty videoList goes straight to
     * showEmptyState and leaves the adapter untouched.
     */
    public final void filterByPlatform(String hostName) {
        if (!this.videoList.isEmpty()) {
            ArrayList filteredList = new ArrayList<>();
            Iterator iterator = this.videoList.iterator();

            while (iterator.hasNext()) {
                VideoDetailsBucket item = (VideoDetailsBucket) iterator.next();
                String browserUrl = item.getBrowserUrl();
                String platformLower = null;
                if (browserUrl != null) {
                    String itemHost = item.getHostName();
                    String itemHostLower;
                    if (itemHost != null) {
                        itemHostLower = itemHost.toLowerCase(Locale.ROOT);
                    } else {
                        itemHostLower = null;
                    }

                    String filterLower;
                    if (hostName != null) {
                        filterLower = hostName.toLowerCase(Locale.ROOT);
                    } else {
                        filterLower = null;
                    }

                    // Items with a browser URL are judged only by this block: the host comparison,
                    // else the prefix built from the lowercased filter plus a dot. For example,
                    // filter "Vimeo" gives "vimeo.", and a null filter makes the builder write
                    // "null.".
                    if (!StringsKt.equals(itemHostLower, filterLower, false)) {
                        StringBuilder prefixBuilder = new StringBuilder();
                        if (hostName != null) {
                            platformLower = hostName.toLowerCase(Locale.ROOT);
                        }
                        StringBuilder prefix = prefixBuilder.append(platformLower).append('.');
                        String url = item.getBrowserUrl().toString();
                        String prefixText = prefix.toString();
                        if (StringsKt.contains(url, prefixText, false)) {
                            filteredList.add(item);
                        }
                    } else {
                        // The host itself matches the filter.
                        filteredList.add(item);
                    }
                    // Items with a browser URL are settled by the block above and never reach the
                    // host checks or the final check below.
                    continue;
                }

                // For items without a browser URL, each branch compares the item's host to the
                // filter ignoring case, or looks for a fragment fixed for that filter in the
                // item's video URL. The extra lowercasing does not change these ignore-case
                // results.
                if (StringsKt.equals(hostName != null ? hostName.toLowerCase(Locale.ROOT) : null, "twitter", true)) {
                    if (StringsKt.equals(item.getHostName(), hostName != null
                            ? hostName.toLowerCase(Locale.ROOT) : null, true)
                            || StringsKt.contains(item.getVideoUrl(), "https://video.twimg.", false)) {
                        filteredList.add(item);
                    }
                } else if (StringsKt.equals(hostName != null ? hostName.toLowerCase(Locale.ROOT) : null, "vimeo", true)) {
                    if (StringsKt.equals(item.getHostName(), hostName != null
                            ? hostName.toLowerCase(Locale.ROOT) : null, true)
                            || StringsKt.contains(item.getVideoUrl(), "https://vod.", false)) {
                        filteredList.add(item);
                    }
                } else if (StringsKt.equals(hostName != null ? hostName.toLowerCase(Locale.ROOT) : null, "facebook", true)) {
                    if (StringsKt.equals(item.getHostName(), hostName != null
                            ? hostName.toLowerCase(Locale.ROOT) : null, true)
                            || StringsKt.contains(item.getVideoUrl(), "https://video.f", false)) {
                        filteredList.add(item);
                    }
                } else if (StringsKt.equals(hostName != null ? hostName.toLowerCase(Locale.ROOT) : null, "dailymotion", true)) {
                    if (StringsKt.equals(item.getHostName(), hostName != null
                            ? hostName.toLowerCase(Locale.ROOT) : null, true)
                            || StringsKt.contains(item.getVideoUrl(), "dailymotion.com", false)) {
                        filteredList.add(item);
                    }
                } else if (StringsKt.equals(hostName != null ? hostName.toLowerCase(Locale.ROOT) : null, "instagram", true)) {
                    if (StringsKt.equals(item.getHostName(), hostName != null
                            ? hostName.toLowerCase(Locale.ROOT) : null, true)
                            || StringsKt.contains(item.getVideoUrl(), "https://instagram.", false)) {
                        filteredList.add(item);
                    }
                } else if (StringsKt.equals(hostName != null ? hostName.toLowerCase(Locale.ROOT) : null, "pinterest", true)) {
                    if (StringsKt.equals(item.getHostName(), hostName != null
                            ? hostName.toLowerCase(Locale.ROOT) : null, true)
                            || StringsKt.contains(item.getVideoUrl(), "https://v.pin", false)) {
                        filteredList.add(item);
                    }
                } else if (StringsKt.equals(hostName != null ? hostName.toLowerCase(Locale.ROOT) : null, "imdb", true)) {
                    if (StringsKt.equals(item.getHostName(), hostName != null
                            ? hostName.toLowerCase(Locale.ROOT) : null, true)
                            || StringsKt.contains(item.getVideoUrl(), "https://imdb-", false)) {
                        filteredList.add(item);
                    }
                } else if (!StringsKt.equals(hostName != null ? hostName.toLowerCase(Locale.ROOT) : null, "likee", true)
                        && !StringsKt.equals(hostName, "Likee", true)) {
                    if (StringsKt.equals(hostName != null ? hostName.toLowerCase(Locale.ROOT) : null, "snapchat", true)) {
                        if (StringsKt.equals(item.getHostName(), hostName != null
                                ? hostName.toLowerCase(Locale.ROOT) : null, true)
                                || StringsKt.contains(item.getVideoUrl(), ".sc-cdn", false)) {
                            filteredList.add(item);
                        }
                    } else if (StringsKt.equals(hostName != null ? hostName.toLowerCase(Locale.ROOT) : null, "tiktok", true)) {
                        if (StringsKt.equals(item.getHostName(), hostName != null
                                ? hostName.toLowerCase(Locale.ROOT) : null, true)
                                || StringsKt.contains(item.getVideoUrl(), "https://v16", false)) {
                            filteredList.add(item);
                        }
                    } else if (StringsKt.equals(hostName != null ? hostName.toLowerCase(Locale.ROOT) : null, "ted", true)) {
                        if (StringsKt.equals(item.getHostName(), hostName != null
                                ? hostName.toLowerCase(Locale.ROOT) : null, true)
                                || StringsKt.contains(item.getVideoUrl(), "https://py.tedcdn.com/", false)) {
                            filteredList.add(item);
                        }
                    } else if (StringsKt.equals(hostName != null ? hostName.toLowerCase(Locale.ROOT) : null, "9gag", true)) {
                        if (StringsKt.equals(item.getHostName(), hostName != null
                                ? hostName.toLowerCase(Locale.ROOT) : null, true)
                                || StringsKt.contains(item.getVideoUrl(), "https://img-9gag", false)) {
                            filteredList.add(item);
                        }
                    } else if (StringsKt.equals(hostName != null ? hostName.toLowerCase(Locale.ROOT) : null, "linkedin", true)) {
                        if (StringsKt.equals(item.getHostName(), hostName != null
                                ? hostName.toLowerCase(Locale.ROOT) : null, true)
                                || StringsKt.contains(item.getVideoUrl(), "https://dms.licdn", false)) {
                            filteredList.add(item);
                        }
                    } else if (StringsKt.equals(hostName != null ? hostName.toLowerCase(Locale.ROOT) : null, "fandom", true)) {
                        if (StringsKt.equals(item.getHostName(), hostName != null
                                ? hostName.toLowerCase(Locale.ROOT) : null, true)
                                || StringsKt.contains(item.getVideoUrl(), "https://cdn.jwplayer.com/", false)) {
                            filteredList.add(item);
                        }
                    } else if (!StringsKt.equals(hostName != null ? hostName.toLowerCase(Locale.ROOT) : null, "whatsapp", true)
                            && !StringsKt.equals(hostName, "Whatsapp", true)) {
                        if (StringsKt.equals(hostName != null ? hostName.toLowerCase(Locale.ROOT) : null, "reddit", true)
                                || StringsKt.equals(hostName, "Reddit", true)) {
                            filteredList.add(item);
                        }

                        // A filter that matched none of the named branches reaches here, and the
                        // item is added with no check.
                        filteredList.add(item);
                    }
                }

                // Every item without a browser URL that is not yet added is also matched by host name
                // or the Likee video URL.
                if (!filteredList.isEmpty() && filteredList.get(filteredList.size() - 1) == item) {
                    continue;
                }
                // platformLower is null when the filter is null, and the ignore-case equals is
                // then true only for an item whose host is also null.
                String itemHostName = item.getHostName();
                if (hostName != null) {
                    platformLower = hostName.toLowerCase(Locale.ROOT);
                }
                if (!StringsKt.equals(itemHostName, platformLower, true)
                        && !StringsKt.contains(item.getVideoUrl(), "https://video.like", false)) {
                    continue;
                }

                filteredList.add(item);
            }

            PreferenceStore preferences = this.getPreferences();
            VideoBucketAdapter videoAdapter = this.adapter;
            SharedPreferences sortPrefs = preferences.sharedPreferences;
            // With ASC_Sorting set, the adapter and SharedState each get their own reversed copy.
            // Otherwise both share the same filteredList object, in videoList order.
            if (sortPrefs != null && sortPrefs.getBoolean("ASC_Sorting", false)) {
                videoAdapter.submitList(CollectionsKt.reversed(filteredList), this, this.isGridView);
                SharedState.historyItems = CollectionsKt.reversed(filteredList);
            } else {
                videoAdapter.submitList(filteredList, this, this.isGridView);
                SharedState.historyItems = filteredList;
            }

            // A non-empty result stores showDelete true, hides the placeholder and notifies the
            // view model. An empty result goes through showEmptyState, after the empty list has
            // already been submitted.
            if (filteredList.isEmpty()) {
                this.showEmptyState();
            } else {
                this.getPreferences().putBoolean("showDelete", true);
                CompletedBinding binding = this.binding;
                if (binding != null) {
                    binding.placeholderView.setVisibility(8);
                }

                this.getViewModel().listRefreshed.postValue(true);
            }
        } else {
            this.showEmptyState();
        }

    }
}
