/*
 * Coroutine body that calls VideoListFragment.resetToolbar on the owning fragment and returns.
 * create copies it with a new continuation, and invoke runs it at once with Unit; with no
 * suspension point, it completes in that single call.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SelectionResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoListFragment owner;

    public SelectionResetCoroutine(VideoListFragment videoListFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = videoListFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectionResetCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SelectionResetCoroutine selectionResetCoroutine = (SelectionResetCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        selectionResetCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in on resume is rethrown before the toolbar is touched, so
        // resetToolbar runs only on a successful start.
        ResultKt.throwOnFailure(obj);
        VideoListFragment.resetToolbar(this.owner);
        return Unit.INSTANCE;
    }
}
