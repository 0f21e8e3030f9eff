/*
 * Coroutine body that hides the browser's progress bar, overlay panel and hint banner, then
 * configures a ViewAnimator on the overlay panel. create copies the lambda with a new
 * continuation, and invoke runs the body at once with Unit, since it has no suspension points.
 */
package app.ui;

import app.animation.ViewAnimator;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import ui.layout.BrowserBinding;

public final class HideViewsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrowserFragment fragment;

    public HideViewsCoroutine(BrowserFragment browserFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = browserFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HideViewsCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HideViewsCoroutine hideViewsCoroutine = (HideViewsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        hideViewsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result; otherwise the views are
        // hidden.
        ResultKt.throwOnFailure(obj);
        BrowserFragment browserFragment = this.fragment;
        BrowserBinding browserBinding = browserFragment.binding;
        // 8 is View.GONE. binding is null-checked before each view because the fragment's view may
        // already be gone.
        if (browserBinding != null) {
            browserBinding.progressBar.setVisibility(8);
        }
        BrowserBinding browserBinding2 = browserFragment.binding;
        if (browserBinding2 != null) {
            browserBinding2.overlayPanel.setVisibility(8);
        }
        BrowserBinding browserBinding3 = browserFragment.binding;
        if (browserBinding3 != null) {
            browserBinding3.hintBanner.setVisibility(8);
        }
        BrowserBinding browserBinding4 = browserFragment.binding;
        // The animator gets the overlay panel, or null when there is no binding, along with the
        // activity, mode 1 and a 300 ms duration, and a second ViewAnimator is then built from it.
        ViewAnimator viewAnimator = new ViewAnimator(browserBinding4 != null ? browserBinding4.overlayPanel : null);
        viewAnimator.activity = browserFragment.getActivity();
        viewAnimator.mode = 1;
        viewAnimator.durationMs = 300;
        new ViewAnimator(viewAnimator);
        return Unit.INSTANCE;
    }
}
