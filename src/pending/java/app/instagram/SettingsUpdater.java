package app.instagram;

import jvm.StringRef;

import functions.Function1;

import jvm.Intrinsics;

import lang.Unit;

/**
 * Mode 0 sets titleText, mode 1 sets messageText, and any other mode sets statusText.
 */
public final class SettingsUpdater implements Function1 {
    public final int mode;
    public final StringRef holder;
    public final DownloadViewModel viewModel;

    public SettingsUpdater(DownloadViewModel downloadViewModel, StringRef stringRef, int i) {
        this.mode = i;
        this.viewModel = downloadViewModel;
        this.holder = stringRef;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        StringRef stringRef = this.holder;
        DownloadViewModel downloadViewModel = this.viewModel;
        switch (i) {
            case 0:
                DownloadViewModel titleTarget = (DownloadViewModel) obj;
                Intrinsics.checkNotNullParameter(titleTarget, "it");
                // stringRef.value is read when the lambda runs, so later changes to the ref are
                // picked up. The argument is only null-checked.
                downloadViewModel.titleText.j(stringRef.value);
                return Unit.INSTANCE;
            case 1:
                DownloadViewModel messageTarget = (DownloadViewModel) obj;
                Intrinsics.checkNotNullParameter(messageTarget, "it");
                downloadViewModel.messageText.j(stringRef.value);
                return Unit.INSTANCE;
            default:
                DownloadViewModel statusTarget = (DownloadViewModel) obj;
                Intrinsics.checkNotNullParameter(statusTarget, "it");
                downloadViewModel.statusText.j(stringRef.value);
                return Unit.INSTANCE;
        }
    }
}
