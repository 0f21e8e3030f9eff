/*
 * Sets one of three text LiveData fields on the stored view model to the string in a shared Kotlin
 * ObjectRef. Mode 0 sets titleText, mode 1 sets messageText and any other mode sets statusText.
 * setValue needs the main thread, so invoke must be called there.
 */
package app.instagram;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class SettingsUpdater implements Function1 {
    public final int mode;
    /**
     * Shared with whoever built it, so the string can still change between construction and
     * invoke.
     */
    public final Ref.ObjectRef holder;
    public final DownloadViewModel viewModel;

    public SettingsUpdater(DownloadViewModel downloadViewModel, Ref.ObjectRef stringRef, int i) {
        this.mode = i;
        this.viewModel = downloadViewModel;
        this.holder = stringRef;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Ref.ObjectRef stringRef = this.holder;
        DownloadViewModel downloadViewModel = this.viewModel;
        switch (i) {
            case 0:
                DownloadViewModel titleTarget = (DownloadViewModel) obj;
                Intrinsics.checkNotNullParameter(titleTarget, "it");
                // stringRef.element is read when the lambda runs, so later changes to the ref are
                // picked up. The argument is only null-checked.
                downloadViewModel.titleText.setValue(stringRef.element);
                return Unit.INSTANCE;
            case 1:
                DownloadViewModel messageTarget = (DownloadViewModel) obj;
                Intrinsics.checkNotNullParameter(messageTarget, "it");
                // Same pattern as mode 0; the argument is checked for null and otherwise ignored.
                downloadViewModel.messageText.setValue(stringRef.element);
                return Unit.INSTANCE;
            default:
                // Any mode other than 0 or 1 ends here.
                DownloadViewModel statusTarget = (DownloadViewModel) obj;
                Intrinsics.checkNotNullParameter(statusTarget, "it");
                downloadViewModel.statusText.setValue(stringRef.element);
                return Unit.INSTANCE;
        }
    }
}
