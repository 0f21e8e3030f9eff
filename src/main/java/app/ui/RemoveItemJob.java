/*
 * Coroutine body that removes the item at a stored index through the completed-downloads
 * fragment's view model. invoke builds a fresh copy through create and runs invokeSuspend on it.
 * That call rethrows any failure result and then calls removeItem, finishing in one step without
 * suspending.
 */
package app.ui;

import com.teldeto.allsocial.fastsave.fragment.CompletedFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RemoveItemJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CompletedFragment fragment;
    /**
     * The index is passed unchanged to removeItem, with no range check here.
     */
    public final int index;

    public RemoveItemJob(CompletedFragment completedFragment, int i, Continuation continuation) {
        super(2, continuation);
        this.fragment = completedFragment;
        this.index = i;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance carrying the same fragment and index; the scope
        // argument is not kept.
        return new RemoveItemJob(fragment, index, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveItemJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        fragment.getViewModel().removeItem(index);
        return Unit.INSTANCE;
    }
}
