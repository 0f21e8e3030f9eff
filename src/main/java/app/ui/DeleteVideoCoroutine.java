/*
 * Deletes one saved video file inside a coroutine body and, for batch items, starts watching that
 * batch's status. create copies the bucket, fragment and file into a fresh instance for each
 * launch. invoke runs that instance's invokeSuspend straight through, which never suspends, so the
 * job finishes in one call and returns Unit. The view model's list is changed only after the file
 * is really gone from disk.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import java.io.File;

import app.download.ui.ObserverAdapter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteVideoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoDetailsBucket bucket;
    public final PinLockFragment fragment;
    public final File file;

    /**
     * The arity 2 given to super matches the scope and continuation pair that invoke receives.
     */
    public DeleteVideoCoroutine(Continuation continuation, PinLockFragment pinLockFragment, VideoDetailsBucket videoDetailsBucket, File file) {
        super(2, continuation);
        this.bucket = videoDetailsBucket;
        this.fragment = pinLockFragment;
        this.file = file;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        PinLockFragment pinLockFragment = this.fragment;
        File file = this.file;
        return new DeleteVideoCoroutine(continuation, pinLockFragment, bucket, file);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // create ignores the scope argument; only the continuation is carried into the new
        // instance.
        DeleteVideoCoroutine deleteVideoCoroutine = (DeleteVideoCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        deleteVideoCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        VideoDetailsBucket videoDetailsBucket = this.bucket;
        // A null batch flag counts as not a batch, because areEqual with Boolean.TRUE is false for
        // null.
        if (Intrinsics.areEqual(videoDetailsBucket.getBatch(), Boolean.TRUE)) {
            PinLockFragment pinLockFragment = this.fragment;
            if (videoDetailsBucket.getBatchId() != null) {
                Integer batchId = videoDetailsBucket.getBatchId();
                // Falls back to id 0 only if getBatchId returns null on this second read.
                // Observing with the view lifecycle owner means LiveData drops the observer when
                // the fragment's view is destroyed.
                LiveData batchStatus = pinLockFragment.getViewModel().getBatchStatus(batchId != null ? batchId.intValue() : 0);
                LifecycleOwner viewLifecycleOwner = pinLockFragment.getViewLifecycleOwner();
                batchStatus.observe(viewLifecycleOwner, new ObserverAdapter(10, new FragmentCallback(pinLockFragment, 3)));
            }
        }
        // File.delete returns false when the file is missing or cannot be removed, and then the
        // entry stays in the view model, so the list keeps matching what is on disk.
        if (this.file.delete()) {
            this.fragment.getViewModel().removeVideo(this.bucket.getId());
        }
        return Unit.INSTANCE;
    }
}
