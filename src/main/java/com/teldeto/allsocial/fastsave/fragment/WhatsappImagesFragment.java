/*
 * Fragment that feeds WhatsApp image statuses into its view. Below API 30 it observes
 * repository.imageStatuses; from API 30 it observes folderImages and loads from a document tree
 * URI kept in preferences. loadFolder picks the URI for the chosen app variant, stores it in the
 * view model's folderUri and starts statusLoadContinuation in the fragment's own IO scope. scope
 * and scopeJob are shared state: onResume replaces both before a reload, and onDestroy cancels
 * them. On API 30+ firstResume flips on each resume, so reloads happen on alternate resumes.
 */
package com.teldeto.allsocial.fastsave.fragment;

import app.dispatch2.FragmentWhatsappBinding;

import app.factory.FragmentViewModelInitializer;

import app.splash.ContextSupplier;

import app.adapter.MultiTypeAdapter;

import app.download.ui.ObserverAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlin.text.StringsKt;

import coroutines.CoroutineLaunch;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import app.ui.StatusLoadContinuationKt;
import app.ui.ProviderLambda;
import app.ui.FragmentManagerHolder;
import app.ui.WhatsappImagesLoader;
import app.ui.EmptyCallback;
import app.ui.ResetFlagTask;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import kotlin.io.CloseableKt;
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

public final class WhatsappImagesFragment extends Fragment {

    // === Fields ===

    public FragmentWhatsappBinding binding;

    /**
     * Lazy with LazyThreadSafetyMode.NONE; read it only through getViewModel on the main thread.
     */
    public final Object viewModelLazy;

    public long lastClickTime;

    /**
     * Static, so one value is shared by every instance of this fragment.
     */
    public static boolean isRefreshing;

    /**
     * Built in onViewCreated, where requireActivity throws if the fragment is detached, so it is
     * set whenever that method completes.
     */
    public FolderAdapter folderAdapter;

    /**
     * Default Kotlin lazy, so the PreferenceStore is created once, on the first getPrefs call,
     * with synchronized initialization.
     */
    public final Lazy prefs;

    public final ArrayList imageItems;

    public final ArrayList videoItems;

    /**
     * Parent job of scope; cancelling it stops every coroutine started through scope, and onResume
     * swaps in a fresh job before it reloads.
     */
    public Job scopeJob;

    public final ArrayList documentItems;

    public final int pageSize;

    /**
     * Read only in onResume here; while it is null the loading layout is not forced on.
     */
    public MultiTypeAdapter adapter;

    /**
     * IO dispatcher plus scopeJob; loadFolder launches its load here, so the load is not tied to
     * the view and ends only when the scope is cancelled.
     */
    public CoroutineScope scope;

    public FragmentManagerHolder folderObserver;

    /**
     * Starts true. On API 30+ resume 1 sees true, loads and sets false; resume 2 sees false and
     * sets it true; resume 3 loads again. Below API 30 it is never set false, so every resume
     * rescans.
     */
    public boolean firstResume;

    // === Static Methods ===

    // Lists the PNG and JPG documents of a tree URI, skipping .nomedia entries.
    public static final ArrayList<String> listImageFiles(WhatsappImagesFragment whatsappImagesFragment, Uri uri) {
        // Calling a method on the argument makes a null fragment fail here with
        // NullPointerException before any query.
        whatsappImagesFragment.getClass();
        ArrayList arrayList = new ArrayList();
        // The children URI lists only the direct children of the document the tree URI names;
        // subfolders are not searched.
        Uri buildChildDocumentsUriUsingTree =
                DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri));
        // Columns are read by position, so document_id must stay first for getString(0).
        String[] strArr = {"document_id", "_display_name", "last_modified"};
        Cursor query =
                whatsappImagesFragment.requireActivity().getContentResolver().query(buildChildDocumentsUriUsingTree, strArr, null, null, null);
        // ContentResolver.query can return null, in which case the empty list is returned.
        if (query != null) {
            try {
                while (query.moveToNext()) {
                    String string = query.getString(0);
                    query.getString(2);
                    Uri buildDocumentUriUsingTree = DocumentsContract.buildDocumentUriUsingTree(uri, string);
                    String uri2 = buildDocumentUriUsingTree.toString();
                    Intrinsics.checkNotNullExpressionValue(uri2, "toString(...)");
                    // Case-sensitive match on the whole URI text: any entry whose URI contains
                    // .nomedia anywhere is skipped, as is an empty URI.
                    if (StringsKt.contains(uri2, ".nomedia", false) ||
                            Intrinsics.areEqual(buildDocumentUriUsingTree.toString(), "")) {
                        continue;
                    } else {
                        String lastPathSegment = buildDocumentUriUsingTree.getLastPathSegment();
                        if (lastPathSegment == null) {
                            lastPathSegment = "";
                        }

                        // Case-sensitive suffix test on the decoded last path segment: photo.jpg
                        // passes, photo.JPG and photo.jpeg are dropped.
                        if (!StringsKt.endsWith(lastPathSegment, ".png", false) && !StringsKt.endsWith(lastPathSegment, ".jpg", false)) {
                            continue;
                        }
                        // URIs are added in cursor order; no sorting is applied.
                        arrayList.add(buildDocumentUriUsingTree.toString());
                    }
                }
            } catch (Throwable error) {
                // On failure the cursor is passed to closeFinally together with the error, which is then
                // rethrown. On normal exit it is passed with null, so each path hands it over
                // exactly once.
                try {
                    throw error;
                } catch (Throwable thrown) {
                    CloseableKt.closeFinally(query, error);
                    throw thrown;
                }
            }
            // Normal exit closes the cursor with no pending error.
            CloseableKt.closeFinally(query, null);
        }
        return arrayList;
    }

    // === Methods ===

    public WhatsappImagesFragment() {
        this.pageSize = 1000;
        this.imageItems = new ArrayList();
        this.videoItems = new ArrayList();
        this.documentItems = new ArrayList();
        ProviderLambda l = new ProviderLambda(this, 15);
        // Deferred: the ViewModel is created on the first getViewModel call, not during
        // construction.
        this.viewModelLazy = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentViewModelInitializer(28, this, l));
        this.firstResume = true;
        ContextSupplier prefsInitializer = new ContextSupplier(this, 14);
        this.prefs = LazyKt.lazy(prefsInitializer);
        // A fresh Job with no parent, so this scope follows no lifecycle and has to be cancelled
        // by hand, as onDestroy does.
        this.scopeJob = JobKt.Job(null);
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        this.scope =
                CoroutineScopeKt.CoroutineScope(ioDispatcher.plus(this.scopeJob));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The inflater argument is only null-checked; the stored binding is what setLoadingVisible
        // later reads.
        FragmentWhatsappBinding inflate = FragmentWhatsappBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        return (ConstraintLayout) inflate.root;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling both stops any folder load still running; a launch on the cancelled scope
        // afterwards would be cancelled at once.
        this.scopeJob.cancel(null);
        CoroutineScopeKt.cancel(this.scope, null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.firstResume) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            // Runs on every resume that sees firstResume true, on all API levels.
            DownloadUtils.scanWhatsAppStatuses(context);
            if (Build.VERSION.SDK_INT >= 30) {
                this.firstResume = false;
                // The reload happens only if the presence check succeeds for either the WhatsApp
                // or the WhatsApp Business statuses path.
                if (DownloadUtils.fileExistsOnExternal("Android/media/com.whatsapp/WhatsApp/Media/.Statuses") || DownloadUtils.fileExistsOnExternal("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses")) {
                    MultiTypeAdapter multiTypeAdapter = this.adapter;
                    Integer valueOf = multiTypeAdapter != null ? Integer.valueOf(multiTypeAdapter.getItemCount()) : null;
                    // The loading layout is forced on only when an adapter exists and is empty; a
                    // null adapter leaves it as is.
                    if (valueOf != null && valueOf.intValue() == 0) {
                        setLoadingVisible(true);
                    }
                    // Restart the background scope before reloading the folder.
                    this.scopeJob.cancel(null);
                    CoroutineScopeKt.cancel(this.scope, null);
                    // A cancelled scope cannot start new work, so a new Job and scope are built;
                    // the cancel above stops any earlier load, so two loads do not run at once.
                    this.scopeJob = JobKt.Job(null);
                    CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                    this.scope =
                            CoroutineScopeKt.CoroutineScope(ioDispatcher.plus(this.scopeJob));

                    // EmptyCallback(0) is the callback that loadFolder hands through to the load
                    // coroutine.
                    loadFolder(new EmptyCallback(0));
                }
            }
        } else {
            this.firstResume = true;
        }
        // Runs on every resume, whichever branch was taken, in the lifecycle scope so it is
        // cancelled with the fragment.
        CoroutineLaunch.launch$default(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), (scope, continuation) -> new ResetFlagTask().run(continuation), 2);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Loading is shown before any data arrives.
        setLoadingVisible(true);
        this.folderObserver = new FragmentManagerHolder(this, 1);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // requireActivity throws IllegalStateException when the fragment is detached, so past this
        // line the adapter always exists.
        this.folderAdapter = new FolderAdapter(requireActivity, this.folderObserver);
        // Below API 30 the repository's imageStatuses is observed; from API 30 the view model's
        // folderImages instead.
        if (Build.VERSION.SDK_INT < 30) {
            LiveData imageStatuses = getViewModel().repository.imageStatuses;
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            WhatsappImagesLoader whatsappImagesLoader = new WhatsappImagesLoader(this, 0);
            imageStatuses.observe(viewLifecycleOwner, new ObserverAdapter(13, whatsappImagesLoader));
        } else {
            LiveData folderImages = getViewModel().folderImages;
            LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
            WhatsappImagesLoader whatsappImagesLoader2 = new WhatsappImagesLoader(this, 1);
            folderImages.observe(viewLifecycleOwner2, new ObserverAdapter(13, whatsappImagesLoader2));
        }
        // statusEvents and statusChanges are observed on every API level; all four observers are
        // tied to the view lifecycle.
        LiveData statusEvents = getViewModel().statusEvents;
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        WhatsappImagesLoader whatsappImagesLoader3 = new WhatsappImagesLoader(this, 2);
        statusEvents.observe(viewLifecycleOwner3, new ObserverAdapter(13, whatsappImagesLoader3));
        LiveData statusChanges = getViewModel().statusChanges;
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        WhatsappImagesLoader whatsappImagesLoader4 = new WhatsappImagesLoader(this, 3);
        statusChanges.observe(viewLifecycleOwner4, new ObserverAdapter(13, whatsappImagesLoader4));
    }

    public final DownloadViewModel getViewModel() {
        // The first call creates the ViewModel; the lazy is unsynchronized, so call this from the
        // main thread.
        return (DownloadViewModel) ((kotlin.Lazy) viewModelLazy).getValue();
    }

    public final PreferenceStore getPrefs() {
        Object value = this.prefs.getValue();
        // Throws NullPointerException if the lazy initializer produced null.
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (PreferenceStore) value;
    }

    public final void setLoadingVisible(boolean visible) {
        // 0 is View.VISIBLE and 8 is View.GONE; with no binding yet the call does nothing.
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
        // The whatsapp preference picks the variant: only "wb" reads WHATSAPP_BUSINESS_FOLDER_URI,
        // while "w", an empty string, null or any other value falls back to FOLDER_URI.
        String string3 = getPrefs().preferences.getString("whatsapp", "");
        Uri uri = null;
        if (string3 != null) {
            // The switch tests hashCode and then equals, so a different string sharing hash 119 or
            // 3787 fails equals and still gets FOLDER_URI.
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
        // uri stays null if the stored string is null or empty. folderUri is written before the API
        // check, so it is updated on every level.
        if (string != null && !string.isEmpty()) {
            uri = Uri.parse(string);
        }
        getViewModel().folderUri = uri;
        // No load starts below API 30 or when no folder URI was saved, and the loading layout is
        // then left as it was.
        if (Build.VERSION.SDK_INT >= 30 && getViewModel().folderUri != null) {
            setLoadingVisible(true);
            // Empty holder shared with the coroutine through the lambda.
            Ref.ObjectRef ref = new Ref.ObjectRef();
            // Launched on this.scope with its IO dispatcher, so a scope restart in onResume or
            // onDestroy cancels an unfinished load.
            CoroutineLaunch.launch$default(this.scope, null, (scope, continuation) -> StatusLoadContinuationKt.statusLoadContinuation(this, ref, callback, continuation), 3);
        }
    }
}
