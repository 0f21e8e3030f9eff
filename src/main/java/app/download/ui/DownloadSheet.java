/*
 * Hosts a bottom-sheet dialog fragment that lists video variants, lets the user select them and
 * starts their downloads. onCreateDialog opens the sheet expanded and onCreateView inflates
 * DownloadOptionsBinding. onViewCreated loads a native ad, builds a second sheet from
 * CompletedBinding, wires click listeners that dispatch on an integer kind, and observes the
 * shared view model's mediaList. Two lazy values back the fragment: viewModel resolves to the
 * PreferenceStore that downloadSelected reads, and sharedViewModel is the DownloadViewModel whose
 * canDownload flag startLoading clears. canDismissAds, cleared by startLoading, decides whether
 * onDismiss resumes the browser fragment that onResume paused.
 */
package app.download.ui;

import ads.AdManager;
import ads.DownloadUtils;
import ads.PrefsHolder;
import ads.PreferenceStore;
import ads.RecyclerTouchListener;
import app.adapter.MediaListAdapter2;
import app.factory.FragmentViewModelInitializer;
import app.factory.LazyFactory;
import app.instagram.DownloadViewModel;
import app.splash.ContextSupplier;
import app.splash.DelegatingObserver;
import app.ui.BrowserFragment;
import ui.layout.CompletedBinding;
import ui.layout.DownloadOptionsBinding;
import app.serializer.DocumentSerializer;
import coroutines.CoroutineLaunch;
import androidx.lifecycle.LifecycleOwnerKt;
import com.arthenica.mobileffmpeg.FFmpeg;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.arthenica.mobileffmpeg.Config;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.teldeto.allsocial.fastsave.activity.ActivitySplash;
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;
import com.teldeto.allsocial.fastsave.model.adsModel.AdConfigData;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class DownloadSheet extends BottomSheetDialogFragment {
    /**
     * One adapter instance for the fragment's whole lifetime; onViewCreated sets it on the
     * recycler each time the view is recreated.
     */
    public final MediaListAdapter2 adapter = new MediaListAdapter2(1);
    /**
     * Raw list cast to GeneralVideoInfo in downloadSelected; only entries with selectedVideo set
     * are downloaded.
     */
    public final ArrayList videoList;
    public final kotlin.Lazy viewModel;
    /**
     * Typed as Object, so every use casts to kotlin.Lazy and then to DownloadViewModel;
     * LazyThreadSafetyMode.NONE means it must be first read from a single thread.
     */
    public final Object sharedViewModel;
    public final int delayMs;
    public BottomSheetDialog sheetDialog;
    public CompletedBinding dialogBinding;
    /**
     * downloadUrl and fileName start as empty strings, not null.
     */
    public String downloadUrl;
    public String fileName;
    public final Handler handler;
    public long timestamp;
    public GeneralVideoInfo pendingVideo;
    public DownloadOptionsBinding binding;
    /**
     * Stays true until startLoading runs; while true, onDismiss resumes the paused browser web
     * view.
     */
    public boolean canDismissAds;
    /**
     * -1 is the "nothing running" sentinel that cancelFfmpeg tests before cancelling.
     */
    public long ffmpegExecutionId;

    public DownloadSheet() {
        ContextSupplier supplier = new ContextSupplier(this, 3);
        viewModel = kotlin.LazyKt.lazy(supplier);
        LazyFactory factory = new LazyFactory(this, 16);
        sharedViewModel = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE,
                new FragmentViewModelInitializer(5, this, factory));
        videoList = new ArrayList();
        delayMs = 500;
        downloadUrl = "";
        fileName = "";
        // Bound to the main looper; onDestroy removes everything posted to this handler.
        handler = new Handler(Looper.getMainLooper());
        canDismissAds = true;
        ffmpegExecutionId = -1L;
    }

    /**
     * Launches StartDownloadCoroutine on the IO dispatcher in the fragment's lifecycle scope, so
     * it is cancelled when the fragment is destroyed. Launch returns at once, so the two flag
     * updates below happen without waiting for the coroutine.
     */
    public static final void startLoading(DownloadSheet sheet) {
        // Throws NullPointerException for a null sheet before anything is launched.
        sheet.getClass();
        CoroutineLaunch.launch(LifecycleOwnerKt.getLifecycleScope(sheet), kotlinx.coroutines.Dispatchers.getIO(), new StartDownloadCoroutine(sheet, null), 2);
        // Once a download has started, dismissing the sheet no longer resumes the browser.
        sheet.canDismissAds = false;
        ((DownloadViewModel) ((kotlin.Lazy) sheet.sharedViewModel).getValue()).canDownload.postValue(Boolean.FALSE);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Dialog dialog = getDialog();
        Window window;
        WindowManager.LayoutParams attributes;
        // windowAnimations is set only when both the dialog and its window exist; otherwise the
        // call does nothing.
        if (dialog != null && (window = dialog.getWindow()) != null) {
            attributes = window.getAttributes();
        } else {
            attributes = null;
        }
        if (attributes != null) {
            attributes.windowAnimations = 2132082976;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
        // State 3 is BottomSheetBehavior's expanded state, so the sheet opens fully expanded.
        dialog.getBehavior().setState(3);
        dialog.getBehavior().setSkipCollapsed(false);
        // A tap outside dismisses the sheet, which goes through onDismiss.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        DownloadOptionsBinding inflated = DownloadOptionsBinding.inflate(inflater, container);
        // Kept so later callbacks can reach the views; onDestroyView clears it, which is why every
        // use checks it for null.
        binding = inflated;
        return (ConstraintLayout) inflated.root;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A null token removes every callback and message on this handler, so delayed work cannot
        // touch a destroyed fragment.
        handler.removeCallbacksAndMessages(null);
        cancelFfmpeg();
        // The native ad is a static held by AdManager, so destroying it here affects every holder
        // of that reference.
        NativeAd nativeAd2 = AdManager.nativeAd;
        if (nativeAd2 != null) {
            nativeAd2.destroy();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // The browser is resumed only if no download was started from this sheet.
        if (canDismissAds) {
            FragmentActivity activity = getActivity();
            FragmentManager fragmentManager;
            Fragment fragment;
            BrowserFragment browser = null;
            if (activity != null && (fragmentManager = activity.getSupportFragmentManager()) != null) {
                fragment = fragmentManager.findFragmentByTag("loadWebView");
            } else {
                fragment = null;
            }
            // Any fragment tagged "loadWebView" that is not a BrowserFragment is ignored.
            if (fragment instanceof BrowserFragment) {
                browser = (BrowserFragment) fragment;
            }
            if (browser != null) {
                browser.resumeWebView();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        FragmentManager fragmentManager;
        Fragment fragment;
        BrowserFragment loadWebViewFragment = null;
        if (activity != null && (fragmentManager = activity.getSupportFragmentManager()) != null) {
            fragment = fragmentManager.findFragmentByTag("loadWebView");
        } else {
            fragment = null;
        }
        if (fragment instanceof BrowserFragment) {
            loadWebViewFragment = (BrowserFragment) fragment;
        }
        if (loadWebViewFragment != null) {
            // The web view is paused while the sheet is visible; onDismiss undoes this when
            // canDismissAds is still true.
            loadWebViewFragment.pauseWebView();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The ad slot index comes from the preference "nativeVideoToDownloadAdInstaDownload",
        // which defaults to 0 and is also 0 when PrefsHolder.prefs is null.
        if (ActivitySplash.adConfigData.getEnableAds()) {
            FragmentActivity activity = getActivity();
            DownloadOptionsBinding binding = this.binding;
            FrameLayout layout = binding != null ? (FrameLayout) binding.adContainer : null;
            AdConfigData adConfig = ActivitySplash.adConfigData;
            SharedPreferences prefs = PrefsHolder.prefs;
            AdManager.loadNativeAd(activity, layout, null, adConfig, prefs != null ? prefs
                    .getInt("nativeVideoToDownloadAdInstaDownload", 0) : 0);
        }
        // The completion sheet is built and wired here but not shown; it stays in sheetDialog for
        // later use.
        dialogBinding = CompletedBinding.inflate(getLayoutInflater());
        Context context = requireContext();
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        sheetDialog = dialog;
        CompletedBinding completedBinding = dialogBinding;
        RelativeLayout root;
        if (completedBinding != null) {
            root = (RelativeLayout) completedBinding.root;
        } else {
            root = null;
        }
        // Throws if inflation produced no binding, before the root is used as content.
        kotlin.jvm.internal.Intrinsics.checkNotNull(root);
        dialog.setContentView(root);
        CompletedBinding completedBinding1 = dialogBinding;
        if (completedBinding1 != null) {
            ((AppCompatImageView) completedBinding1.iconView).setOnClickListener(new DownloadActionListener(this, 5));
        }
        CompletedBinding completedBinding2 = dialogBinding;
        if (completedBinding2 != null) {
            ((MaterialButton) completedBinding2.actionButton).setOnClickListener(new DownloadActionListener(this, 6));
        }
        DownloadOptionsBinding binding = this.binding;
        if (binding != null) {
            ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        }
        DownloadOptionsBinding binding1 = this.binding;
        if (binding1 != null) {
            ((LinearLayout) binding1.downloadButton).setOnClickListener(new DownloadActionListener(this, 0));
        }
        DownloadOptionsBinding binding2 = this.binding;
        if (binding2 != null) {
            ((LinearLayout) binding2.optionLayout).setOnClickListener(new DownloadActionListener(this, 1));
        }
        DownloadOptionsBinding binding3 = this.binding;
        if (binding3 != null) {
            ((LinearLayout) binding3.secondOptionLayout).setOnClickListener(new DownloadActionListener(this, 2));
        }
        DownloadOptionsBinding binding4 = this.binding;
        if (binding4 != null) {
            ConstraintLayout rootView = (ConstraintLayout) binding4.contentLayout;
            // The content-area listener is attached only when the layout actually has that view.
            if (rootView != null) {
                rootView.setOnClickListener(new DownloadActionListener(this, 3));
            }
        }
        DownloadOptionsBinding binding5 = this.binding;
        if (binding5 != null) {
            ((LinearLayout) binding5.loadingLayout).setOnClickListener(new DownloadActionListener(this, 4));
        }
        androidx.lifecycle.LiveData liveData = ((DownloadViewModel) ((kotlin.Lazy) sharedViewModel).getValue()).mediaList;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        DownloadResultHandler callback = new DownloadResultHandler(this, 2);
        // The observer is tied to the view lifecycle, so it stops at onDestroyView and is
        // registered again on each onViewCreated.
        liveData.observe(viewLifecycleOwner, new DelegatingObserver(5, callback));
        DownloadOptionsBinding binding6 = this.binding;
        if (binding6 != null) {
            RecyclerView recycler = (RecyclerView) binding6.recyclerView;
            FragmentActivity hostActivity = requireActivity();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity(...)");
            DownloadOptionsBinding binding7 = this.binding;
            RecyclerView recyclerForTouch = binding7 != null ? (RecyclerView) binding7.recyclerView : null;
            DocumentSerializer serializer = new DocumentSerializer(this);
            recycler.addOnItemTouchListener(new RecyclerTouchListener(hostActivity, recyclerForTouch, serializer));
        }
    }

    public final PreferenceStore getPreferences() {
        Object value = viewModel.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (PreferenceStore) value;
    }

    public final void runOnMainThread() {
        // A fresh main-looper handler is used, so this can be called from any thread; the task is
        // not removed by onDestroy's cleanup.
        new Handler(Looper.getMainLooper()).post(new DownloadDialogTask(this, 0));
    }

    /**
     * Cancels the tracked FFmpeg execution, if any, and resets the id to -1. The log callback is
     * replaced on every call, even when nothing was running.
     */
    public final void cancelFfmpeg() {
        // The id is read once, so the check and the cancel use the same value.
        long executionId = ffmpegExecutionId;
        if (executionId != -1L) {
            FFmpeg.cancel(executionId);
            ffmpegExecutionId = -1L;
        }
        Config.enableLogCallback(message -> {
        });
    }

    public final void downloadSelected() {
        // Each selected entry gets its own CheckDownloadCoroutine; with three entries selected,
        // three coroutines are launched.
        for (GeneralVideoInfo info : (ArrayList<GeneralVideoInfo>) videoList) {
            if (info.selectedVideo) {
                FragmentActivity activity = requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                String networkType = DownloadUtils.getNetworkType(activity);
                SharedPreferences prefs = getPreferences().prefs;
                // null when there is no SharedPreferences; otherwise the "isWifi" flag, defaulting
                // to false.
                Boolean isWifi = prefs != null ? Boolean.valueOf(prefs.getBoolean("isWifi", false)) : null;
                // The resolution "Audio" selects .mp3 and anything else .mp4; for example,
                // videoName "clip" at "720p" becomes "clip.mp4".
                StringBuilder fileNameBuilder = kotlin.jvm.internal.Intrinsics.areEqual(info.videoResolution,
                        "Audio") ? new StringBuilder().append(info.videoName).append(".mp3") : new StringBuilder()
                        .append(info.videoName).append(".mp4");
                String fileNameWithExtension = fileNameBuilder.toString();
                File file;
                // The target directory helper depends on the API level (below 30 vs. 30 and above)
                if (Build.VERSION.SDK_INT < 30) {
                    StringBuilder pathBuilder = new StringBuilder();
                    SharedPreferences prefs1 = getPreferences().prefs;
                    String location = prefs1 != null ? prefs1.getString("downloadLocation", "") : null;
                    // A missing preference store yields null, which is replaced by "" before it
                    // reaches the directory helper.
                    if (location == null) {
                        location = "";
                    }
                    String fullPath = pathBuilder
                            .append(DownloadUtils.getOrCreateDirectory(location).getAbsolutePath()).append('/')
                            .append(fileNameWithExtension).toString();
                    file = new File(fullPath);
                } else {
                    StringBuilder pathBuilder = new StringBuilder();
                    SharedPreferences prefs1 = getPreferences().prefs;
                    String location = prefs1 != null ? prefs1.getString("downloadLocation", "") : null;
                    if (location == null) {
                        location = "";
                    }
                    String fullPath = pathBuilder
                            .append(DownloadUtils.getDownloadsDirectory(location).getAbsolutePath()).append('/')
                            .append(fileNameWithExtension).toString();
                    file = new File(fullPath);
                }
                // The coroutine runs on IO in the fragment's lifecycle scope and receives the
                // target file, the wifi preference, the current network type, this sheet and the
                // entry.
                CoroutineLaunch.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlinx.coroutines.Dispatchers.getIO(), new CheckDownloadCoroutine(file,
                        isWifi, networkType, this, info, null), 2);
            }
        }
    }
}
