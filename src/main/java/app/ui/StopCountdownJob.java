/*
 * Coroutine body that stops a running loading countdown in BrowserFragment and then hides its
 * progress indicator. When the timer was running, it is cancelled and marked stopped. Unless the
 * fragment is paused, the action button is disabled, scheduleLoadingUpdate is called and an
 * ActionRunnable is posted to the main thread 1200 ms later. The body reads and writes
 * timerRunning, loadingTimer and binding on the fragment, and does not suspend.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import ui.layout.BrowserBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StopCountdownJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BrowserFragment fragment;

    public StopCountdownJob(BrowserFragment browserFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = browserFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new StopCountdownJob(fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((StopCountdownJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Checking timerRunning first means a second run finds it false and skips both the cancel
        // and the delayed post.
        if (fragment.timerRunning) {
            fragment.loadingTimer.cancel();
            fragment.timerRunning = false;
            if (!fragment.paused) {
                BrowserBinding browserBinding = fragment.binding;
                if (browserBinding != null) {
                    browserBinding.actionButton.setEnabled(false);
                }
                fragment.scheduleLoadingUpdate();
                // The Handler uses the main looper, so the runnable runs on the UI thread 1.2
                // seconds later, whatever thread ran this body.
                new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(fragment, 5), 1200L);
            }
        }
        // Runs whether or not a timer was running, so the progress indicator is hidden in every
        // case.
        fragment.setProgressVisible(false);
        return Unit.INSTANCE;
    }
}
