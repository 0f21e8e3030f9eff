/*
 * Coroutine body that takes a download item's task file name, drops its last extension, and passes
 * the result to the fragment's view model through updateTitle with false. There is no suspension
 * point, so invokeSuspend runs straight through once started.
 */
package app.ui;

import com.teldeto.allsocial.fastsave.fragment.InProgressFragment;
import com.teldeto.allsocial.fastsave.model.VideoDownloadItems;

import app.instagram.DownloadViewModel;

public final class TaskTitleUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final VideoDownloadItems items;
    public final InProgressFragment fragment;

    public TaskTitleUpdater(InProgressFragment inProgressFragment, VideoDownloadItems videoDownloadItems, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = inProgressFragment;
        this.items = videoDownloadItems;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new TaskTitleUpdater(this.fragment, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TaskTitleUpdater) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any of the body runs.
        kotlin.ResultKt.throwOnFailure(obj);
        DownloadViewModel viewModel = this.fragment.getViewModel();
        com.liulishuo.okdownload.DownloadTask task = this.items.getTask();
        String str = "";
        if (task != null) {
            com.liulishuo.okdownload.core.download.DownloadStrategy.FilenameHolder fileInfo = task.getFilenameHolder();
            String str2 = fileInfo != null ? fileInfo.get() : null;
            if (str2 != null) {
                // substringBeforeLast keeps everything before the final dot and returns the whole
                // name when there is none: "clip.mp4" gives "clip", "a.b.mp4" gives "a.b", and
                // "clip" stays "clip". A null task or file name leaves the empty string.
                str = kotlin.text.StringsKt.substringBeforeLast(str2, ".", str2);
            }
        }
        viewModel.updateTitle(str, false);
        return kotlin.Unit.INSTANCE;
    }
}
