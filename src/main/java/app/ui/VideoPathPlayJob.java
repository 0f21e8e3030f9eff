/*
 * Coroutine body that strips the extension from a completed item's video path and stores the
 * result through the completed fragment's view model, passing true as the third argument. It runs
 * in one step without suspending, on whichever dispatcher launched it, and rethrows a failure
 * result before doing any work.
 */
package app.ui;

import com.teldeto.allsocial.fastsave.fragment.CompletedFragment;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import app.instagram.DownloadViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class VideoPathPlayJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CompletedFragment fragment;
    public final VideoDetailsBucket bucket;

    public VideoPathPlayJob(CompletedFragment completedFragment, VideoDetailsBucket detailsBucket, Continuation continuation) {
        super(2, continuation);
        this.fragment = completedFragment;
        this.bucket = detailsBucket;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance that keeps the same fragment and bucket.
        return new VideoPathPlayJob(fragment, bucket, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoPathPlayJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DownloadViewModel viewModel = fragment.getViewModel();
        VideoDetailsBucket videoDetailsBucket = bucket;
        // A null bucket gives id 0 and an empty path, and updateVideoPath is still called with
        // them.
        int id = videoDetailsBucket != null ? videoDetailsBucket.getId() : 0;
        String videoPath;
        String trimmedPath;
        // For example, "/d/clip.mp4" becomes "/d/clip", and "/d/a.b.mp4" becomes "/d/a.b" because
        // only the last dot counts. A path with a dot only in a folder name, such as "/d.x/clip",
        // becomes "/d".
        if (videoDetailsBucket != null && (videoPath = videoDetailsBucket.getVideoPath()) != null) {
            // path split at its last '.', the whole path when it has none
            trimmedPath = kotlin.text.StringsKt.substringBeforeLast(videoPath, ".", videoPath);
        } else {
            trimmedPath = "";
        }
        viewModel.updateVideoPath(trimmedPath, id, true);
        return Unit.INSTANCE;
    }
}
