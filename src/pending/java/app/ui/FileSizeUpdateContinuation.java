/*
 * Coroutine body that writes a formatted byte count into the settings screen. It reads field t of
 * ref, formats it with DownloadUtils.formatBytesWithUnits and sets the result on sizeText.
 */
package app.ui;

import ads.DownloadUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ui.layout.SettingsBinding;

/** Shows the computed size in the settings screen. */
public final class FileSizeUpdateContinuation extends SuspendLambda implements Function2 {
    public final SettingsFragment owner;
    public final N9.r_2 ref;

    public FileSizeUpdateContinuation(SettingsFragment settingsFragment, N9.r_2 sizeRef, Continuation continuation) {
        super(2, continuation);
        this.owner = settingsFragment;
        this.ref = sizeRef;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FileSizeUpdateContinuation(this.owner, this.ref, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FileSizeUpdateContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // A null binding skips the update. setText must run on the main thread, so this coroutine
        // has to be launched on a main dispatcher.
        SettingsBinding settingsBinding = this.owner.binding;
        if (settingsBinding != null) {
            settingsBinding.sizeText.setText(DownloadUtils.formatBytesWithUnits(this.ref.t));
        }
        return Unit.INSTANCE;
    }
}
