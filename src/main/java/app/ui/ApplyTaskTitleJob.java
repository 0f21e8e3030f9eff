/*
 * Coroutine body that takes the file name held by a download item's DownloadTask, strips its last
 * extension and passes the result to the InProgressFragment's DownloadViewModel via updateTitle
 * with the flag true. It runs to completion inside invokeSuspend, reached from invoke with Unit as
 * the resume value.
 */
package app.ui;

import com.teldeto.allsocial.fastsave.fragment.InProgressFragment;
import com.teldeto.allsocial.fastsave.model.VideoDownloadItems;

import app.instagram.DownloadViewModel;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.download.DownloadStrategy;
import kotlin.text.StringsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ApplyTaskTitleJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoDownloadItems items;
    public final InProgressFragment fragment;

    public ApplyTaskTitleJob(InProgressFragment inProgressFragment, VideoDownloadItems videoDownloadItems, Continuation continuation) {
        super(2, continuation);
        this.fragment = inProgressFragment;
        this.items = videoDownloadItems;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyTaskTitleJob(this.fragment, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ApplyTaskTitleJob applyTaskTitleJob = (ApplyTaskTitleJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        applyTaskTitleJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DownloadViewModel viewModel = this.fragment.getViewModel();
        DownloadTask task = this.items.getTask();
        // Stays empty when the task, its filename holder or the held name is null, so updateTitle
        // then receives "".
        String str = "";
        if (task != null) {
            DownloadStrategy.FilenameHolder fileInfo = task.getFilenameHolder();
            if (fileInfo != null) {
                String name = fileInfo.get();
                if (name != null) {
                    // Cuts at the last dot only: "clip.final.mp4" gives "clip.final", and a name
                    // with no dot, such as "clip", is returned whole.
                    str = StringsKt.substringBeforeLast(name, ".", name);
                }
            }
        }
        viewModel.updateTitle(str, true);
        return Unit.INSTANCE;
    }
}
