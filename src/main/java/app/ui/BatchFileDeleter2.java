/*
 * Coroutine body that removes one completed batch item. It deletes the item's video file if it
 * exists, then deletes the batch-details row with the bucket's id through the view model's
 * repository database. create builds a fresh copy holding the same bucket and fragment for each
 * continuation, and invoke runs that copy with Unit as its starting result.
 */
package app.ui;

import com.teldeto.allsocial.fastsave.fragment.CompletedFragment;
import com.teldeto.allsocial.fastsave.model.BatchDetailsBucket;

import java.io.File;

import app.instagram.DownloadViewModel;

public final class BatchFileDeleter2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BatchDetailsBucket bucket;
    public final CompletedFragment fragment;

    public BatchFileDeleter2(BatchDetailsBucket batchDetailsBucket, CompletedFragment completedFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.bucket = batchDetailsBucket;
        this.fragment = completedFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new BatchFileDeleter2(this.bucket, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BatchFileDeleter2) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so nothing is deleted in that
        // case.
        kotlin.ResultKt.throwOnFailure(obj);
        File file = new File(this.bucket.getVideoPath());
        if (file.exists()) {
            // The boolean result of delete is ignored, so the database row below is removed even
            // when the file could not be deleted.
            file.delete();
        }
        DownloadViewModel viewModel = this.fragment.getViewModel();
        int id = this.bucket.getId();
        viewModel.repository.database.deleteBatchDetails(id);
        return kotlin.Unit.INSTANCE;
    }
}
