package app.ui;

import D9.Continuation;
import E9.CoroutineSingletons;
import F9.SuspendLambda;
import M9.Function2;
import X9.CoroutineScope;
import ra.ResultKt;
import y9.Unit;

/**
 * Coroutine body that only sets the browser fragment's loading state to true. It never suspends
 * and carries no result beyond Unit.
 */
public final class ToggleStateJob extends SuspendLambda implements Function2 {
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
        ToggleStateJob job = (ToggleStateJob) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object message) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed prior result is rethrown here, so the loading state is left unchanged in that
        // case.
        ResultKt.throwOnFailure(message);
        this.target.setLoadingState(true);
        return Unit.INSTANCE;
    }
}
