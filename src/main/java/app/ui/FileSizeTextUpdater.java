/*
 * Coroutine body that shows a byte count, formatted with units, in the settings screen's size
 * text. The count is read from the shared LongRef when the body runs, not when it is created.
 * Whatever value was stored in element last is the one that appears.
 */
package app.ui;

import ads.DownloadUtils;
import ui.layout.SettingsBinding;

public final class FileSizeTextUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SettingsFragment fragment;
    public final kotlin.jvm.internal.Ref.LongRef size;

    public FileSizeTextUpdater(SettingsFragment fragment, kotlin.jvm.internal.Ref.LongRef size, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.size = size;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Builds a new instance with the same fragment and LongRef, bound to the given
        // continuation, so each start gets its own state object.
        return new FileSizeTextUpdater(this.fragment, this.size, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FileSizeTextUpdater) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        kotlin.ResultKt.throwOnFailure(obj);
        SettingsBinding binding = this.fragment.binding;
        // The binding is null when there is no view. In that case nothing is shown, and the body
        // still completes with Unit.
        if (binding != null) {
            binding.sizeText.setText(DownloadUtils.formatBytesWithUnits(this.size.element));
        }
        return kotlin.Unit.INSTANCE;
    }
}
