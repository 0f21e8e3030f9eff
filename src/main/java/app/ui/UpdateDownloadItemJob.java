/*
 * Coroutine body that updates one download record in the in-progress fragment's repository with a
 * new name. It reads the repository from the fragment's view model when it runs, not when it is
 * built. It passes the item's id and the name, and finishes in one step without suspending.
 */
package app.ui;

import com.teldeto.allsocial.fastsave.fragment.InProgressFragment;
import com.teldeto.allsocial.fastsave.model.VideoDownloadItems;

import app.status.StatusRepository;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateDownloadItemJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final InProgressFragment fragment;
    public final String name;
    public final VideoDownloadItems items;

    public UpdateDownloadItemJob(InProgressFragment inProgressFragment, VideoDownloadItems videoDownloadItems, String str, Continuation continuation) {
        super(2, continuation);
        this.fragment = inProgressFragment;
        this.items = videoDownloadItems;
        this.name = str;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance that copies the fragment, items and name captured at
        // construction.
        return new UpdateDownloadItemJob(fragment, items, name, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateDownloadItemJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any record is
        // touched.
        ResultKt.throwOnFailure(obj);
        StatusRepository statusRepository = fragment.getViewModel().repository;
        VideoDownloadItems videoDownloadItems = items;
        // Null inputs become defaults: a null item gives id 0 and a null name gives an empty
        // string. updateDownloadRecord therefore gets non-null values here.
        statusRepository.updateDownloadRecord(videoDownloadItems != null ? videoDownloadItems.getId() : 0, name == null ? "" : name);
        return Unit.INSTANCE;
    }
}
