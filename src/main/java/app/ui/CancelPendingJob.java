/*
 * Coroutine body that stops a running loading timer on the BrowserFragment it holds, clears the
 * fragment's timerRunning flag and asks the fragment to hide its loading state after a delay of 3.
 * create builds a fresh copy bound to a new continuation, and invoke runs that copy's body once
 * with Unit. The body never suspends, so it completes in one step.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CancelPendingJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BrowserFragment fragment;

    public CancelPendingJob(BrowserFragment browserFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = browserFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CancelPendingJob(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast. The result of invokeSuspend is dropped and Unit is
        // returned in its place.
        CancelPendingJob cancelPendingJob = (CancelPendingJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        cancelPendingJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BrowserFragment browserFragment = this.fragment;
        // Once timerRunning is false, a repeated run skips the cancel and hide steps, so running
        // it twice does no extra work.
        if (browserFragment.timerRunning) {
            browserFragment.loadingTimer.cancel();
            browserFragment.timerRunning = false;
            browserFragment.hideLoadingAfter(3L);
        }
        return Unit.INSTANCE;
    }
}
