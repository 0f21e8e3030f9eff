/*
 * Asks the CompletedFragment's view model to rename the selected video, passing the new name and
 * the full new path. CompletedPopupCallback builds that path and launches this task on an
 * IO-dispatcher scope.
 */
package app.ui;

import app.instagram.DownloadViewModel;
import com.teldeto.allsocial.fastsave.fragment.CompletedFragment;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

public final class UpdateVideoNameTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CompletedFragment fragment;
    public final String newName;
    public final String newPath;

    public UpdateVideoNameTask(CompletedFragment fragment, String newName, String newPath, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.newName = newName;
        this.newPath = newPath;
    }

    /**
     * Only fragment, newName and newPath are carried into the new instance.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new UpdateVideoNameTask(this.fragment, this.newName, this.newPath, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        UpdateVideoNameTask task = (UpdateVideoNameTask) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        CompletedFragment fragment = this.fragment;
        DownloadViewModel viewModel = fragment.getViewModel();
        VideoDetailsBucket selectedBucket = fragment.selectedBucket;
        // The bucket id is read when the task runs, not when it was launched, and is 0 when no
        // bucket is selected; the trailing 0L and false are the same for every rename.
        viewModel.renameVideo(selectedBucket != null ? selectedBucket.getId() : 0, this.newName, this.newPath, 0L, false);
        return kotlin.Unit.INSTANCE;
    }
}
