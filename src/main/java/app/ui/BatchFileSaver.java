/*
 * The coroutine machinery calls invoke, which builds a fresh copy through create and runs
 * invokeSuspend once with Unit. The body has no suspension point, so it finishes in that single
 * run.
 */
package app.ui;

import com.teldeto.allsocial.fastsave.fragment.CompletedFragment;
import com.teldeto.allsocial.fastsave.model.BatchDetailsBucket;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that saves one file of a batch the way a single download is saved
 * (CompletedFragment.saveFileToGallery), with the batch record's id for both ids. A file that is
 * no longer on disk is skipped.
 */
public final class BatchFileSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BatchDetailsBucket bucket;
    public final CompletedFragment fragment;

    public BatchFileSaver(BatchDetailsBucket batchDetailsBucket, CompletedFragment completedFragment, Continuation continuation) {
        super(2, continuation);
        this.bucket = batchDetailsBucket;
        this.fragment = completedFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the bucket and the fragment carry over to the new
        // instance.
        return new BatchFileSaver(this.bucket, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments that are not a CoroutineScope and a Continuation throw ClassCastException
        // here.
        return ((BatchFileSaver) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the file is touched.
        ResultKt.throwOnFailure(obj);
        // The same path string is used for the existence check and passed on to the save.
        File file = new File(this.bucket.getVideoPath());
        if (file.exists()) {
            this.fragment.saveFileToGallery(this.bucket.getVideoName(), this.bucket.getVideoPath(), this.bucket.getId(), file, this.bucket.getId());
        }
        return Unit.INSTANCE;
    }
}
