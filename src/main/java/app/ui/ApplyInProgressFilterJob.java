/*
 * Coroutine body that pushes one title string into the InProgressFragment's DownloadViewModel
 * through updateTitle with the flag false, run straight through when invoke is called.
 */
package app.ui;

import com.teldeto.allsocial.fastsave.fragment.InProgressFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ApplyInProgressFilterJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InProgressFragment fragment;
    public final String title;

    public ApplyInProgressFilterJob(InProgressFragment inProgressFragment, String str, Continuation continuation) {
        super(2, continuation);
        this.fragment = inProgressFragment;
        this.title = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyInProgressFilterJob(this.fragment, this.title, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ApplyInProgressFilterJob applyInProgressFilterJob = (ApplyInProgressFilterJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped and Unit is returned, so callers of invoke never
        // see a suspended marker.
        applyInProgressFilterJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // String.valueOf turns a null title into the text "null" rather than passing null on; the
        // false flag is what sets this call apart from ApplyTaskTitleJob, which passes true.
        this.fragment.getViewModel().updateTitle(String.valueOf(this.title), false);
        return Unit.INSTANCE;
    }
}
