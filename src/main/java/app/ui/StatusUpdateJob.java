/*
 * Rewrites the download entry of the given bucket through the owner fragment's view model so it
 * carries the new name and path. The body never suspends, and invoke creates a fresh job and runs
 * it at once with Unit as the previous result.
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

public final class StatusUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchResultsFragment owner;
    public final VideoDetailsBucket bucket;
    public final String name;
    public final String originalPath;

    public StatusUpdateJob(SearchResultsFragment searchResultsFragment, VideoDetailsBucket videoDetailsBucket, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.owner = searchResultsFragment;
        this.bucket = videoDetailsBucket;
        this.name = str;
        this.originalPath = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StatusUpdateJob(this.owner, this.bucket, this.name, this.originalPath, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StatusUpdateJob statusUpdateJob = (StatusUpdateJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        statusUpdateJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Size is passed as 0 and the flag as false, unlike AudioExtractionJob, which passes the
        // output length and true. The bucket must be non-null because its id is read directly.
        this.owner.getViewModel().updateDownloadedFile(this.bucket.getId(), this.name, this.originalPath, 0L, false);
        return Unit.INSTANCE;
    }
}
