package app.ui;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs on the main thread once the browser's pendingLinks hold the links found on a Facebook
 * page: hands them to the download sheets (mediaList), ends the loading state and shows the
 * sheet (ActionRunnable 4).
 */
public final class ResolutionsReadyTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrowserFragment fragment;

    public ResolutionsReadyTask(BrowserFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResolutionsReadyTask(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResolutionsReadyTask task = (ResolutionsReadyTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BrowserFragment browserFragment = this.fragment;
        browserFragment.setProgressVisible(false);
        if (!browserFragment.pendingLinks.isEmpty()) {
            browserFragment.getViewModel().mediaList.setValue(new ArrayList(browserFragment.pendingLinks));
            new ActionRunnable(browserFragment, 4).run();
        }
        return Unit.INSTANCE;
    }
}
