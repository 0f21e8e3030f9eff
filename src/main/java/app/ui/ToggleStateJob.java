/*
 * Coroutine body that calls setLoadingState(true) on the captured BrowserFragment and ends without
 * suspending.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
public final class ToggleStateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrowserFragment target;

    public ToggleStateJob(BrowserFragment browserFragment, Continuation continuation) {
        super(2, continuation);
        this.target = browserFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        BrowserFragment browserFragment = this.target;
        return new ToggleStateJob(browserFragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The body runs at once on the calling thread, so the loading state is set before invoke
        // returns Unit; the scope is only cast.
        ToggleStateJob job = (ToggleStateJob) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object message) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(message);
        this.target.setLoadingState(true);
        return Unit.INSTANCE;
    }
}
