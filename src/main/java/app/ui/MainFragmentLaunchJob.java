package app.ui;

import com.teldeto.allsocial.fastsave.fragment.MainFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Run by the main screen once it is resumed after a loading request (loadingEvent): the private
 * folder is mounted over the main screen (FragmentAction 6) unless it is already there.
 */
public final class MainFragmentLaunchJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MainFragment fragment;

    public MainFragmentLaunchJob(MainFragment fragment, Continuation continuation) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        new FragmentAction(fragment, 6).run();
        return Unit.INSTANCE;
    }
}
