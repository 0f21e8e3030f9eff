package app.ui;

import com.teldeto.allsocial.fastsave.fragment.MainFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs on the IO dispatcher once every link of an Instagram post is collected: the fragment's
 * pending links are handed to the view model (mediaList), which the download sheet lists.
 */
public final class PendingLinksTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MainFragment fragment;

    public PendingLinksTask(MainFragment fragment, Continuation continuation) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        fragment.getMainViewModel().submitLinks(fragment.pendingLinks);
        return Unit.INSTANCE;
    }
}
