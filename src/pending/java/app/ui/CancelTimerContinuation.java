/*
 * Coroutine body that, when the browser fragment's loading timer is running, cancels it, clears
 * the running flag and calls hideLoadingAfter with 3. create makes a fresh instance holding the
 * same fragment, and invoke builds one for the given scope and continuation and runs its body at
 * once with Unit.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
public final class CancelTimerContinuation
extends SuspendLambda
implements Function2 {
    public final BrowserFragment owner;

    public CancelTimerContinuation(BrowserFragment browserFragmentCallbacks, Continuation continuation) {
        super(2, continuation);
        this.owner = browserFragmentCallbacks;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new CancelTimerContinuation(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        CancelTimerContinuation continuation = (CancelTimerContinuation)this.create((CoroutineScope)object, (Continuation)object2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        BrowserFragment owner = this.owner;
        // The flag is cleared right after cancel, so a repeat run does nothing until timerRunning
        // is set true again, and hideLoadingAfter is not called twice for one running timer.
        if (owner.timerRunning) {
            owner.loadingTimer.cancel();
            owner.timerRunning = false;
            owner.hideLoadingAfter(3L);
        }
        return Unit.INSTANCE;
    }
}
