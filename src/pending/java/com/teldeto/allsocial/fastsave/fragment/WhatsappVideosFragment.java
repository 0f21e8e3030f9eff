package com.teldeto.allsocial.fastsave.fragment;

import app.dispatch2.FragmentWhatsappBinding;

import lambdas.FragmentLambda;

import app.adapter.MultiTypeAdapter;

import app.download.ui.ObserverAdapter;

import M9.a_2;

import N9.j;
import N9.s_2;

import X9.C_2;
import X9.K_2;
import X9.i0_2;

import app.ui.ProviderLambda;
import app.ui.WhatsappStatusCallback;
import app.ui.ResetFlagJob;
import app.ui.ViewModelOrDataStoreProvider;
import app.ui.FragmentManagerHolder;
import app.ui.EmptyCallback;
import ui.VideoStatusContinuation;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.g_2;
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

import ca.e_2;

import ads.DownloadUtils;
import ads.PreferenceStore;

import app.instagram.DownloadViewModel;

import java.util.ArrayList;
import java.util.List;

import folders.FolderAdapter;

import y9.k_2;

/**
 * Shows WhatsApp status videos. Below API 30 they come from the repository's videoStatuses. From
 * API 30 on they come from folderVideos, filled through the saved folder URI.
 */
public final class WhatsappVideosFragment extends Fragment {

    // === Fields ===

    public FragmentManagerHolder folderObserver;

    public ArrayList documentItems;

    public MultiTypeAdapter adapter;

    public e_2 scope;

    /**
     * Starts true. From API 30 on, onResume toggles it every time it runs.
     */
    public boolean firstResume;

    public final int pageSize;

    /**
     * This field is static, so the flag is shared by every instance of this fragment.
     */
    public static boolean isRefreshing;

    public FragmentWhatsappBinding binding;

    public final k_2 prefs;

    public long lastClickTime;

    public final ArrayList imageItems;

    public FolderAdapter folderAdapter;

    public i0_2 scopeJob;

    public final Object viewModelLazy;

    public final ArrayList videoItems;

    // === Methods ===

    public WhatsappVideosFragment() {
        // firstResume starts true so that the first onResume scans. The scope exists from
        // construction, before any resume.
        this.pageSize = 1000;
        this.imageItems = new ArrayList();
        this.videoItems = new ArrayList();
        this.documentItems = new ArrayList();
        ProviderLambda l = new ProviderLambda(this, 17);
        this.viewModelLazy = ra.d_2.r(y9.e_2.NONE, new ViewModelOrDataStoreProvider(0, this, l));
        this.firstResume = true;
        FragmentLambda prefsInitializer = new FragmentLambda(this, 16);
        this.prefs = new k_2(prefsInitializer);
        this.scopeJob = C_2.b();
        ea.d_2 ioDispatcher = K_2.c;
        ioDispatcher.getClass();
        this.scope =
                C_2.a(g_2.J(ioDispatcher, this.scopeJob));
    }

    public final DownloadViewModel getViewModel() {
        return (DownloadViewModel) ((y9.d_2) viewModelLazy).getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        j.e(inflater, "inflater");
        FragmentWhatsappBinding inflate = FragmentWhatsappBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        return (ConstraintLayout) inflate.root;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // onResume makes this same pair of calls before rebuilding. After destroy nothing rebuilds
        // the scope.
        this.scopeJob.n(null);
        C_2.e(this.scope, null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // From API 30 on, the reload runs on alternate resumes: 1, 3, 5 reload, while 2 and 4 only
        // reset the flag. Below API 30 the flag never changes, so every resume scans.
        if (this.firstResume) {
            Context context = requireContext();
            j.d(context, "requireContext(...)");
            DownloadUtils.scanWhatsAppStatuses(context);
            if (Build.VERSION.SDK_INT >= 30) {
                this.firstResume = false;
                // A reload happens only if the WhatsApp or WhatsApp Business statuses folder is
                // present on external storage.
                if (DownloadUtils.fileExistsOnExternal("Android/media/com.whatsapp/WhatsApp/Media/.Statuses") || DownloadUtils.fileExistsOnExternal("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses")) {
                    MultiTypeAdapter multiTypeAdapter = this.adapter;
                    // With no adapter this is null, so the loading view appears only for an
                    // existing empty adapter.
                    Integer valueOf = multiTypeAdapter != null ? Integer.valueOf(((List) multiTypeAdapter.items).size()) : null;
                    if (valueOf != null && valueOf.intValue() == 0) {
                        setLoadingVisible(true);
                    }
                    // Restart the background scope before reloading the folder.
                    this.scopeJob.n(null);
                    C_2.e(this.scope, null);
                    // The scope must be reassigned before loadFolder, which launches its work on
                    // this.scope.
                    this.scopeJob = C_2.b();
                    ea.d_2 ioDispatcher = K_2.c;
                    ioDispatcher.getClass();
                    this.scope =
                            C_2.a(g_2.J(ioDispatcher, this.scopeJob));

                    loadFolder(new EmptyCallback(3));
                }
            }
        } else {
            this.firstResume = true;
        }
        // This runs on every resume, regardless of the branch above.
        C_2.p(LifecycleOwnerKt.getLifecycleScope(this), K_2.c, new ResetFlagJob(2, null), 2);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        j.e(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The loading view is shown before any observer fires.
        setLoadingVisible(true);
        this.folderObserver = new FragmentManagerHolder(this, 2);
        FragmentActivity requireActivity = requireActivity();
        j.d(requireActivity, "requireActivity(...)");
        this.folderAdapter = new FolderAdapter(requireActivity, this.folderObserver);
        // Below API 30 the list comes from repository.videoStatuses. From API 30 on it comes from
        // folderVideos, filled by loadFolder.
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
        // These streams are observed on every API level and are tied to the view lifecycle.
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
        j.d(value, "getValue(...)");
        return (PreferenceStore) value;
    }

    /**
     * Does nothing before the binding exists. 0 is View.VISIBLE and 8 is View.GONE.
     */
    public final void setLoadingVisible(boolean visible) {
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
    public final void loadFolder(a_2 callback) {
        String string;
        // "wb" selects WHATSAPP_BUSINESS_FOLDER_URI. "w", any other value, or null fall back to
        // FOLDER_URI.
        String string3 = getPrefs().preferences.getString("whatsapp", "");
        Uri uri = null;
        if (string3 != null) {
            // 119 and 3787 are the String.hashCode() values of "w" and "wb" (119 * 31 + 98).
            // equals() separates any other string that shares a hash.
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
        // The URI is null only if the stored string is null. folderUri is set on every API level,
        // even when no load follows.
        if (string != null) {
            uri = Uri.parse(string);
        }
        getViewModel().folderUri = uri;
        // The load needs API 30+ and a folder URI. The continuation also receives the resolved URI
        // string.
        if (Build.VERSION.SDK_INT >= 30 && getViewModel().folderUri != null) {
            setLoadingVisible(true);
            s_2 ref = new s_2(0);
            C_2.p(this.scope, null, new VideoStatusContinuation(this, ref, string, callback, null), 3);
        }
    }
}
