/*
 * Removes one video entry, found by the bucket's id, from the PinLockFragment's view model without
 * touching any file. create copies the fragment and bucket into a new instance, invoke runs it
 * once, and invokeSuspend finishes without suspending and returns Unit.
 */
package app.ui;

import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RemoveVideoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoDetailsBucket bucket;
    public final PinLockFragment fragment;

    public RemoveVideoCoroutine(PinLockFragment pinLockFragment, VideoDetailsBucket videoDetailsBucket, Continuation continuation) {
        super(2, continuation);
        this.fragment = pinLockFragment;
        this.bucket = videoDetailsBucket;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveVideoCoroutine(this.fragment, this.bucket, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        RemoveVideoCoroutine removeVideoCoroutine = (RemoveVideoCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        removeVideoCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result handed in is rethrown here, before any work is done.
        ResultKt.throwOnFailure(result);
        // Unlike DeleteVideoCoroutine, no file is deleted or checked, so the entry goes even if
        // its file still exists on disk.
        this.fragment.getViewModel().removeVideo(this.bucket.getId());
        return Unit.INSTANCE;
    }
}
