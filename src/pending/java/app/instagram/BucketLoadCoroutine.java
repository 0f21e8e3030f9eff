package app.instagram;

import app.context.Continuation;

import coroutines.internal.SuspendLambda;

import functions.CoroutineBlock;

import coroutines.CoroutineScope;

import intrinsics.CoroutineSingletons;

import result.ResultKt;

import lang.Unit;

/**
 * Reads a single bucket by id and passes it to selectedBucket.g.
 */
public final class BucketLoadCoroutine extends SuspendLambda implements CoroutineBlock {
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
        // Runs the body at once on a fresh copy made by create, and always returns Unit.
        BucketLoadCoroutine bucketLoadCoroutine = (BucketLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        bucketLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if this was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        DownloadViewModel downloadViewModel = this.viewModel;
        // Whatever getBucket returns, including null, is handed to g.
        downloadViewModel.selectedBucket.g(downloadViewModel.repository.browserDatabase.getBucket(this.bucketId));
        return Unit.INSTANCE;
    }
}
