/*
 * Receives a LiveData and subscribes to it for the stored lifecycle owner, so LiveData stops
 * delivering once that owner is destroyed. Each value goes through an ObserverAdapter to a
 * DownloadListUpdater built on the same view model.
 */
package app.instagram;

import app.download.ui.ObserverAdapter;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * Both modes observe the given list holder through observe with the stored owner. Only the
 * DownloadListUpdater mode differs: 0 for mode 0, and 4 for every other mode.
 */
public final class LiveDataObserver implements Function1 {
    public final int mode;
    public final LifecycleOwner owner;
    public final DownloadViewModel viewModel;

    public LiveDataObserver(LifecycleOwner lifecycleOwner, DownloadViewModel downloadViewModel, int i) {
        this.mode = i;
        this.owner = lifecycleOwner;
        this.viewModel = downloadViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        LiveData liveData = (LiveData) obj;
        switch (i) {
            case 0:
                // A null LiveData throws NullPointerException naming the parameter; the two
                // branches differ only in that name and in the updater mode.
                Intrinsics.checkNotNullParameter(liveData, "videoDetailsLiveData");
                DownloadViewModel downloadViewModel = this.viewModel;
                // Each call adds a new observer, so invoking twice on the same LiveData delivers
                // every value twice.
                liveData.observe(this.owner, new ObserverAdapter(17, new DownloadListUpdater(downloadViewModel, 0)));
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(liveData, "it");
                LifecycleOwner lifecycleOwner = this.owner;
                DownloadViewModel model = this.viewModel;
                liveData.observe(lifecycleOwner, new ObserverAdapter(17, new DownloadListUpdater(model, 4)));
                return Unit.INSTANCE;
        }
    }
}
