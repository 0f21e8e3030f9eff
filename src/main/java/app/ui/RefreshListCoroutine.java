/*
 * Coroutine body that runs without suspending: invoke creates a copy for the continuation and
 * calls invokeSuspend directly. It submits MainFragment.pendingLinks to the main view model. If
 * the poll timer is running, it stops it and posts FragmentAction mode 1. Finally it hides the
 * loading indicator.
 */
package app.ui;

import android.view.View;

import com.teldeto.allsocial.fastsave.fragment.MainFragment;

public final class RefreshListCoroutine extends F9.i implements kotlin.jvm.functions.Function2 {
    public final MainFragment fragment;

    public RefreshListCoroutine(MainFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new RefreshListCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshListCoroutine refreshListCoroutine = (RefreshListCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        refreshListCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MainFragment mainFragment = this.fragment;
        mainFragment.getMainViewModel().submitLinks(mainFragment.pendingLinks);
        // isTimerRunning is reset after the cancel, so a second run neither cancels nor posts
        // again. FragmentAction mode 1 is posted only when the timer was running and the view
        // still exists.
        if (mainFragment.isTimerRunning) {
            mainFragment.pollTimer.cancel();
            mainFragment.isTimerRunning = false;
            View view = mainFragment.getView();
            if (view != null) {
                view.post(new FragmentAction(mainFragment, 1));
            }
        }
        // Loading is hidden whether or not a timer was running.
        mainFragment.setLoadingVisible(false);
        return kotlin.Unit.INSTANCE;
    }
}
