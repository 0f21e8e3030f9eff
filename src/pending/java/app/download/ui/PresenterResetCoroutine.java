/*
 * A two-argument coroutine that calls reset on the presenter of the DownloadSheetFragment given at
 * construction; create builds a fresh instance for each run and invoke runs it with Unit as the
 * resume value.
 */
package app.download.ui;

/**
 * Coroutine body that resets the fragment's presenter. invokeSuspend returns without suspending,
 * so it finishes on its first resume.
 */
public final class PresenterResetCoroutine extends F9.i implements kotlin.jvm.functions.Function2 {
    public final DownloadSheetFragment fragment0;

    public PresenterResetCoroutine(DownloadSheetFragment downloadSheetFragment, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the Function2 shape of coroutine scope plus continuation.
        super(2, continuation);
        this.fragment0 = downloadSheetFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The incoming scope argument is not stored; only the fragment carries over to the new
        // instance.
        return new PresenterResetCoroutine(this.fragment0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PresenterResetCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        E9.a_2 coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure, so reset runs only after a successful resume.
        kotlin.ResultKt.throwOnFailure(obj);
        // The presenter is fetched when the body runs, not at construction, so the fragment's
        // current presenter is the one reset.
        this.fragment0.getPresenter().reset();
        return kotlin.Unit.INSTANCE;
    }
}
