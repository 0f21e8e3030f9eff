/*
 * Fragment that feeds WhatsApp video statuses into its view. Below API 30 it observes
 * repository.videoStatuses, and from API 30 folderVideos. On every level it also observes
 * statusEvents and statusChanges, each through a WhatsappStatusCallback of mode 0 to 3. From API
 * 30 loadFolder reads the saved tree URI for the chosen variant, sets the view model's folderUri
 * and starts a WhatsappVideoLoader on the fragment's IO scope. onResume restarts that scope before
 * a reload and onDestroy cancels it, while firstResume makes reloads happen on alternate resumes.
 */
package com.teldeto.allsocial.fastsave.fragment;

import app.dispatch2.FragmentWhatsappBinding;

import app.splash.ContextSupplier;

import app.adapter.MultiTypeAdapter;

import app.download.ui.ObserverAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import coroutines.CoroutineLaunch;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import app.ui.ProviderLambda;
import app.ui.WhatsappStatusCallback;
import app.ui.ResetFlagJobKt;
import app.ui.ViewModelOrDataStoreProvider;
import app.ui.FragmentManagerHolder;
import app.ui.EmptyCallback;
import app.ui.WhatsappVideoLoader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;

import ads.DownloadUtils;
import ads.PreferenceStore;

import app.instagram.DownloadViewModel;

import java.util.ArrayList;
import java.util.List;

import folders.FolderAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class WhatsappVideosFragment extends Fragment {

    // === Fields ===

    public FragmentManagerHolder folderObserver;

    public ArrayList documentItems;

    public MultiTypeAdapter adapter;

    /**
     * IO dispatcher plus scopeJob; replaced in onResume before a reload and cancelled in
     * onDestroy.
     */
    public CoroutineScope scope;

    /**
     * Starts true; on API 30+ it alternates with each resume, so resumes 1, 3, 5 reload and
     * resumes 2, 4 only reset it.
     */
    public boolean firstResume;

    public final int pageSize;

    /**
     * Static, so it is shared by every instance of this fragment.
     */
    public static boolean isRefreshing;

    public FragmentWhatsappBinding binding;

    /**
     * Default synchronized lazy; the PreferenceStore is built on the first getPrefs call.
     */
    public final Lazy prefs;

    public long lastClickTime;

    public final ArrayList imageItems;

    public FolderAdapter folderAdapter;

    /**
     * Parent of scope; cancelling it stops every coroutine launched there.
     */
    public Job scopeJob;

    /**
     * Lazy in NONE mode, so the first read must come from a single thread.
     */
    public final Object viewModelLazy;

    public final ArrayList videoItems;

    // === Methods ===

    public WhatsappVideosFragment() {
        this.pageSize = 1000;
        this.imageItems = new ArrayList();
        this.videoItems = new ArrayList();
        this.documentItems = new ArrayList();
        ProviderLambda l = new ProviderLambda(this, 17);
        // Deferred until getViewModel; the NONE mode means no locking on first access.
        this.viewModelLazy = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelOrDataStoreProvider(0, this, l));
        this.firstResume = true;
        ContextSupplier prefsInitializer = new ContextSupplier(this, 16);
        this.prefs = LazyKt.lazy(prefsInitializer);
        // Parentless Job, so coroutines in scope live until cancelled explicitly.
        this.scopeJob = JobKt.Job(null);
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        this.scope =
                CoroutineScopeKt.CoroutineScope(ioDispatcher.plus(this.scopeJob));
    }

    public final DownloadViewModel getViewModel() {
        // Creates the ViewModel on the first call.
        return (DownloadViewModel) ((kotlin.Lazy) viewModelLazy).getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Only the inflater argument's nullness is checked; the fragment's own inflater builds the
        // binding that setLoadingVisible reads.
        FragmentWhatsappBinding inflate = FragmentWhatsappBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        return (ConstraintLayout) inflate.root;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops any unfinished video load; later launches on this scope would be cancelled at
        // once.
        this.scopeJob.cancel(null);
        CoroutineScopeKt.cancel(this.scope, null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.firstResume) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            // Runs whenever firstResume is true, whatever the API level.
            DownloadUtils.scanWhatsAppStatuses(context);
            if (Build.VERSION.SDK_INT >= 30) {
                this.firstResume = false;
                // The reload happens only if the presence check succeeds for either statuses path.
                if (DownloadUtils.fileExistsOnExternal("Android/media/com.whatsapp/WhatsApp/Media/.Statuses") || DownloadUtils.fileExistsOnExternal("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses")) {
                    MultiTypeAdapter multiTypeAdapter = this.adapter;
                    Integer valueOf = multiTypeAdapter != null ? Integer.valueOf(multiTypeAdapter.getItemCount()) : null;
                    // Loading is forced on only for an existing, empty adapter.
                    if (valueOf != null && valueOf.intValue() == 0) {
                        setLoadingVisible(true);
                    }
                    // Restart the background scope before reloading the folder.
                    this.scopeJob.cancel(null);
                    CoroutineScopeKt.cancel(this.scope, null);
                    // The old scope is cancelled and cannot start work, so a fresh Job and scope
                    // are built; this also ends any earlier load before the new one starts.
                    this.scopeJob = JobKt.Job(null);
                    CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                    this.scope =
                            CoroutineScopeKt.CoroutineScope(ioDispatcher.plus(this.scopeJob));

                    // EmptyCallback(3) is forwarded to the loader as its callback.
                    loadFolder(new EmptyCallback(3));
                }
            }
        } else {
            this.firstResume = true;
        }
        // Every resume, in either branch, starts ResetFlagJob on the IO dispatcher within the
        // lifecycle scope.
        CoroutineLaunch.launch$default(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), (scope, continuation) -> ResetFlagJobKt.ResetFlagJob(continuation), 2);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Loading is shown until data arrives.
        setLoadingVisible(true);
        this.folderObserver = new FragmentManagerHolder(this, 2);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // requireActivity throws IllegalStateException if the fragment is detached, so the adapter
        // exists once this line passes.
        this.folderAdapter = new FolderAdapter(requireActivity, this.folderObserver);
        // The repository's videoStatuses is observed below API 30, and the view model's
        // folderVideos from API 30.
        if (Build.VERSION.SDK_INT < 30) {
            LiveData videoStatuses = getViewModel().repository.videoStatuses;
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            WhatsappStatusCallback whatsappStatusCallback = new WhatsappStatusCallback(this, 0);
            videoStatuses.observe(viewLifecycleOwner, new ObserverAdapter(14, whatsappStatusCallback));
        } else {
            LiveData folderVideos = getViewModel().folderVideos;
            LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
            WhatsappStatusCallback whatsappStatusCallback2 = new WhatsappStatusCallback(this, 1);
            folderVideos.observe(viewLifecycleOwner2, new ObserverAdapter(14, whatsappStatusCallback2));
        }
        // These two LiveData are observed on all API levels, bound to the view lifecycle like the
        // list above.
        LiveData statusEvents = getViewModel().statusEvents;
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        WhatsappStatusCallback whatsappStatusCallback3 = new WhatsappStatusCallback(this, 2);
        statusEvents.observe(viewLifecycleOwner3, new ObserverAdapter(14, whatsappStatusCallback3));
        LiveData statusChanges = getViewModel().statusChanges;
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        WhatsappStatusCallback whatsappStatusCallback4 = new WhatsappStatusCallback(this, 3);
        statusChanges.observe(viewLifecycleOwner4, new ObserverAdapter(14, whatsappStatusCallback4));
    }

    public final PreferenceStore getPrefs() {
        Object value = this.prefs.getValue();
        // Throws NullPointerException if the initializer produced null.
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (PreferenceStore) value;
    }

    public final void setLoadingVisible(boolean visible) {
        // 0 is View.VISIBLE and 8 is View.GONE; without a binding the call does nothing.
        if (visible) {
            FragmentWhatsappBinding fragmentWhatsappBinding = this.binding;
            if (fragmentWhatsappBinding != null) {
                LinearLayout loadingLayout = (LinearLayout) fragmentWhatsappBinding.loadingLayout;
                loadingLayout.setVisibility(0);
                return;
            }
            return;
        }
        FragmentWhatsappBinding fragmentWhatsappBinding2 = this.binding;
        if (fragmentWhatsappBinding2 != null) {
            LinearLayout loadingLayout2 = (LinearLayout) fragmentWhatsappBinding2.loadingLayout;
            loadingLayout2.setVisibility(8);
        }
    }

    // Resolves the saved folder URI of the chosen WhatsApp variant and loads it in the background.
    public final void loadFolder(Function0 callback) {
        String string;
        // Only the value "wb" selects WHATSAPP_BUSINESS_FOLDER_URI; "w", empty, null or anything
        // else reads FOLDER_URI.
        String string3 = getPrefs().preferences.getString("whatsapp", "");
        Uri uri = null;
        if (string3 != null) {
            // A string that shares hash 119 or 3787 but fails equals still falls back to
            // FOLDER_URI.
            switch (string3.hashCode()) {
                case 119:
                    if (string3.equals("w")) {
                        string = getPrefs().preferences.getString("FOLDER_URI", "");
                        break;
                    }
                    string = getPrefs().preferences.getString("FOLDER_URI", "");
                    break;
                case 3787:
                    if (string3.equals("wb")) {
                        string = getPrefs().preferences.getString("WHATSAPP_BUSINESS_FOLDER_URI", "");
                        break;
                    }
                    string = getPrefs().preferences.getString("FOLDER_URI", "");
                    break;
                default:
                    string = getPrefs().preferences.getString("FOLDER_URI", "");
                    break;
            }
        } else {
            string = getPrefs().preferences.getString("FOLDER_URI", "");
        }
        // The URI is null if the stored string is null or empty. folderUri is set on every API level,
        // even when no load follows.
        if (string != null && !string.isEmpty()) {
            uri = Uri.parse(string);
        }
        getViewModel().folderUri = uri;
        // Below API 30, or with no saved folder, nothing is loaded and loading visibility is
        // unchanged.
        if (Build.VERSION.SDK_INT >= 30 && getViewModel().folderUri != null) {
            setLoadingVisible(true);
            Ref.ObjectRef ref = new Ref.ObjectRef();
            // The loader receives the raw preference string, not the parsed Uri; it is non-empty
            // here because folderUri was non-null.
            String folderUri = string;
            // Runs on this.scope with its IO dispatcher, so a scope restart in onResume or
            // onDestroy cancels an unfinished load.
            CoroutineLaunch.launch$default(this.scope, null, (scope, continuation) -> new WhatsappVideoLoader(this, folderUri, callback).load(continuation), 3);
        }
    }
}
