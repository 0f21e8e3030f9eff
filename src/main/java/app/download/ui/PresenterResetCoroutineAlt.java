/*
 * Coroutine body that resets the fragment's DownloadViewModel. create makes a new instance holding
 * the same fragment for each launch, invoke builds that instance and starts it with Unit, and
 * invokeSuspend first rethrows a failed result, then calls reset. The body has no suspension
 * point, so it finishes in a single step.
 */
package app.download.ui;

public final class PresenterResetCoroutineAlt extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DownloadSheetFragment fragment0;

    public PresenterResetCoroutineAlt(DownloadSheetFragment downloadSheetFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment0 = downloadSheetFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PresenterResetCoroutineAlt(this.fragment0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PresenterResetCoroutineAlt) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        this.fragment0.getPresenter().reset();
        return kotlin.Unit.INSTANCE;
    }
}
