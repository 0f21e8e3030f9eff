package app.instagram;

import app.download.ui.ObserverAdapter;

import androidx.lifecycle.G_2;
import androidx.lifecycle.y_2;

import functions.Function1;

import jvm.Intrinsics;

import lang.Unit;

/**
 * Both modes observe the given list holder through d with the stored owner. Only the
 * DownloadListUpdater mode differs: 0 for mode 0, and 4 for every other mode.
 */
public final class LiveDataObserver implements Function1 {
    public final int mode;
    public final y_2 owner;
    public final DownloadViewModel viewModel;

    public LiveDataObserver(y_2 lifecycleOwner, DownloadViewModel downloadViewModel, int i) {
        this.mode = i;
        this.owner = lifecycleOwner;
        this.viewModel = downloadViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every mode other than 0 takes the default branch.
        int i = this.mode;
        G_2 liveData = (G_2) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(liveData, "videoDetailsLiveData");
                DownloadViewModel downloadViewModel = this.viewModel;
                liveData.d(this.owner, new ObserverAdapter(17, new DownloadListUpdater(downloadViewModel, 0)));
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(liveData, "it");
                y_2 lifecycleOwner = this.owner;
                DownloadViewModel model = this.viewModel;
                liveData.d(lifecycleOwner, new ObserverAdapter(17, new DownloadListUpdater(model, 4)));
                return Unit.INSTANCE;
        }
    }
}
