/*
 * Coroutine body that passes the id of one VideoDetailsBucket to the pin lock fragment's view
 * model through updateBucketId. create binds the same fragment and bucket to a new continuation,
 * and invoke runs create and then invokeSuspend. The update completes in one step without
 * suspending.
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

public final class UpdateBucketIdJob extends SuspendLambda implements Function2<Object, Object, Object> {
    final VideoDetailsBucket bucket;
    final PinLockFragment fragment;

    public UpdateBucketIdJob(PinLockFragment pinLockFragment, VideoDetailsBucket videoDetailsBucket, Continuation continuation) {
        super(2, continuation);
        this.fragment = pinLockFragment;
        this.bucket = videoDetailsBucket;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateBucketIdJob(this.fragment, this.bucket, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateBucketIdJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in as obj is rethrown before the update.
        ResultKt.throwOnFailure(obj);
        // The id is read from the bucket when the job runs, not when it is built.
        this.fragment.getViewModel().updateBucketId(this.bucket.getId());
        return Unit.INSTANCE;
    }
}
