package app.download.ui;

/**
 * Same body as PresenterResetCoroutine: a single, non-suspending reset of the fragment's
 * presenter.
 */
public final class PresenterResetCoroutineAlt extends F9.i implements M9.p {
    public final DownloadSheetFragment fragment0;

    public PresenterResetCoroutineAlt(DownloadSheetFragment downloadSheetFragment, D9.d_2 continuation) {
        super(2, continuation);
        this.fragment0 = downloadSheetFragment;
    }

    @Override
    public final D9.d_2 create(Object obj, D9.d_2 continuation) {
        return new PresenterResetCoroutineAlt(this.fragment0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PresenterResetCoroutineAlt) create((X9.A_2) obj, (D9.d_2) obj2)).invokeSuspend(y9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        E9.a_2 coroutineSingletons = E9.a_2.COROUTINE_SUSPENDED;
        ra.l_2.J(obj);
        this.fragment0.getPresenter().reset();
        return y9.m_2.a;
    }
}
