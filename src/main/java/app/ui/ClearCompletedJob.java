/*
 * Coroutine body that deletes one row through the CompletedFragment's view model repository DAO,
 * keyed by the stored position. create rebuilds the job with the same fragment and position for a
 * new continuation. invoke runs create and then invokeSuspend, and invokeSuspend does the delete
 * in one step without suspending.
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

public final class ClearCompletedJob extends SuspendLambda implements Function2<Object, Object, Object> {
    final CompletedFragment fragment;
    final int position;

    public ClearCompletedJob(CompletedFragment videoCompletedFragment, int i, Continuation continuation) {
        super(2, continuation);
        this.fragment = videoCompletedFragment;
        this.position = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearCompletedJob(this.fragment, this.position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearCompletedJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in as obj is rethrown here, before any delete is attempted.
        ResultKt.throwOnFailure(obj);
        this.fragment.getViewModel().repository.dao.delete(this.position);
        return Unit.INSTANCE;
    }
}
