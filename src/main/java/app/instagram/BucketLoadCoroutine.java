/*
 * Coroutine body that holds a view model and a bucket id. create copies both into a fresh instance
 * for each run, and invoke runs invokeSuspend at once with Unit. The lookup goes through the
 * database's getBucket without suspending, so where this runs decides which thread does the read.
 */
package app.instagram;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
/**
 * Reads a single bucket by id and passes it to selectedBucket.postValue.
 */
public final class BucketLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction and carried unchanged into every copy made by create.
     */
    public final int bucketId;
    public final DownloadViewModel viewModel;

    public BucketLoadCoroutine(DownloadViewModel downloadViewModel, int i, Continuation continuation) {
        super(2, continuation);
        this.viewModel = downloadViewModel;
        this.bucketId = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DownloadViewModel downloadViewModel = this.viewModel;
        return new BucketLoadCoroutine(downloadViewModel, this.bucketId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BucketLoadCoroutine bucketLoadCoroutine = (BucketLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        bucketLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only when a failed result is passed in; invoke passes Unit, so the lookup goes
        // ahead.
        ResultKt.throwOnFailure(obj);
        DownloadViewModel downloadViewModel = this.viewModel;
        // Whatever getBucket returns, including null, is handed to postValue.
        downloadViewModel.selectedBucket.postValue(downloadViewModel.repository.browserDatabase.getBucket(this.bucketId));
        return Unit.INSTANCE;
    }
}
