package app.ui;

import android.view.View;

import com.teldeto.allsocial.fastsave.fragment.MainFragment;

/**
 * Publishes MainFragment.pendingLinks to the main view model and stops the poll timer if it is
 * running.
 */
public final class RefreshListCoroutine extends F9.i implements M9.p {
    public final MainFragment fragment;

    public RefreshListCoroutine(MainFragment fragment, D9.d_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final D9.d_2 create(Object obj, D9.d_2 continuation) {
        return new RefreshListCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshListCoroutine refreshListCoroutine = (RefreshListCoroutine) create((X9.A_2) obj, (D9.d_2) obj2);
        y9.m_2 unit = y9.m_2.a;
        refreshListCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        E9.a_2 coroutineSingletons = E9.a_2.COROUTINE_SUSPENDED;
        ra.l_2.J(obj);
        MainFragment mainFragment = this.fragment;
        mainFragment.getMainViewModel().setValue(mainFragment.pendingLinks);
        // Cancelling and clearing the flag together means a second run neither cancels again nor
        // reposts UiRunnable mode 1.
        if (mainFragment.isTimerRunning) {
            mainFragment.pollTimer.cancel();
            mainFragment.isTimerRunning = false;
            View view = mainFragment.getView();
            if (view != null) {
                view.post(new UiRunnable(mainFragment, 1));
            }
        }
        // The loading indicator is hidden in every case, whether or not the timer was running.
        mainFragment.setLoadingVisible(false);
        return y9.m_2.a;
    }
}
