/*
 * Coroutine body that sets the downloading flag for one url by calling setDownloading(url, true)
 * on the InProgressFragment's view model. create binds the same fragment and url to a new
 * continuation, and invoke chains create with invokeSuspend. The flag is set in a single step with
 * no suspension.
 */
package app.ui;

import com.teldeto.allsocial.fastsave.fragment.InProgressFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowDownloadingState extends SuspendLambda implements Function2<Object, Object, Object> {
    final InProgressFragment fragment;
    final String url;

    public ShowDownloadingState(InProgressFragment inProgressFragment, String str, Continuation continuation) {
        super(2, continuation);
        this.fragment = inProgressFragment;
        this.url = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowDownloadingState(this.fragment, this.url, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowDownloadingState) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in as obj is rethrown before the flag is set.
        ResultKt.throwOnFailure(obj);
        this.fragment.getViewModel().setDownloading(this.url, true);
        return Unit.INSTANCE;
    }
}
