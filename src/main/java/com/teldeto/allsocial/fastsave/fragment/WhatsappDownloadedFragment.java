/*
 * Fragment built around the view model's repository.downloadedStatuses LiveData. onCreateView
 * inflates and keeps the binding. onViewCreated then shows the loading layout and wraps a
 * FragmentManagerHolder in a FolderAdapter. It also subscribes a WhatsappListCallback to that
 * LiveData, with mode 0 below API 30 and mode 1 from API 30. The view model is created lazily, on
 * its first read inside onViewCreated. Each onResume launches a WhatsappStatusLoader coroutine on
 * the main dispatcher.
 */
package com.teldeto.allsocial.fastsave.fragment;

import app.dispatch2.FragmentWhatsappBinding;

import app.factory.FragmentViewModelInitializer;

import app.download.ui.ObserverAdapter;

import app.instagram.DownloadViewModel;

import kotlin.jvm.internal.Intrinsics;
import coroutines.CoroutineLaunch;
import kotlinx.coroutines.Dispatchers;

import app.ui.ProviderLambda;
import app.ui.WhatsappListCallback;
import app.ui.WhatsappStatusLoader;
import app.ui.FragmentManagerHolder;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;

import kotlinx.coroutines.CoroutineDispatcher;

import java.util.ArrayList;

import folders.FolderAdapter;

import kotlin.LazyKt;

import kotlin.LazyThreadSafetyMode;
public final class WhatsappDownloadedFragment extends Fragment {

    // === Fields ===

    public FragmentWhatsappBinding binding;

    /**
     * Holds a kotlin.Lazy made with LazyThreadSafetyMode.NONE, so its first getValue is
     * unsynchronized and must stay on one thread; here that is the main thread in onViewCreated.
     */
    public final Object viewModelLazy;

    public long lastClickTime;

    public ArrayList items;

    /**
     * Stays null when onViewCreated runs while no activity is attached.
     */
    public FolderAdapter adapter;

    public final int pageSize;

    /**
     * Created anew on each onViewCreated and handed to the FolderAdapter.
     */
    public FragmentManagerHolder observer;

    // === Methods ===

    public WhatsappDownloadedFragment() {
        this.pageSize = 1000;
        this.items = new ArrayList();
        ProviderLambda l = new ProviderLambda(this, 14);
        // Nothing is built here; the initializer runs only when viewModelLazy is first read.
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentViewModelInitializer(27, this, l));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The inflater argument is only null-checked; the binding comes from the fragment's own
        // inflater and is kept so onViewCreated can reach loadingLayout.
        FragmentWhatsappBinding inflate = FragmentWhatsappBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        return (ConstraintLayout) inflate.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentWhatsappBinding fragmentWhatsappBinding = this.binding;
        // With no binding, the loading layout is simply left untouched.
        if (fragmentWhatsappBinding != null) {
            LinearLayout loadingLayout = (LinearLayout) fragmentWhatsappBinding.loadingLayout;
            // 0 is View.VISIBLE.
            loadingLayout.setVisibility(0);
        }
        this.observer = new FragmentManagerHolder(this, 0);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            this.adapter = new FolderAdapter(activity, this.observer);
        }
        // Both branches register on the same LiveData; only the WhatsappListCallback mode differs,
        // 0 below API 30 (Android 11) and 1 from it on.
        if (Build.VERSION.SDK_INT < 30) {
            Object value = ((kotlin.Lazy) this.viewModelLazy).getValue();
            LiveData downloadedStatuses = ((DownloadViewModel) value).repository.downloadedStatuses;
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            WhatsappListCallback whatsappListCallback = new WhatsappListCallback(this, 0);
            // Observing with the view lifecycle owner drops the observer when the view is
            // destroyed, so a recreated view does not stack observers.
            downloadedStatuses.observe(viewLifecycleOwner, new ObserverAdapter(12, whatsappListCallback));
            // Returning here keeps the API 30+ registration below from also running, so exactly
            // one observer is added per view.
            return;
        }
        Object value2 = ((kotlin.Lazy) this.viewModelLazy).getValue();
        LiveData downloadedStatuses = ((DownloadViewModel) value2).repository.downloadedStatuses;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        WhatsappListCallback whatsappListCallback2 = new WhatsappListCallback(this, 1);
        downloadedStatuses.observe(viewLifecycleOwner2, new ObserverAdapter(12, whatsappListCallback2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Launched in the fragment's lifecycle scope, so it is cancelled when the fragment is
        // destroyed; it starts again on every resume.
        CoroutineLaunch.launch$default(lifecycleScope, Dispatchers.getMain(), new WhatsappStatusLoader(this, null), 2);
    }
}
