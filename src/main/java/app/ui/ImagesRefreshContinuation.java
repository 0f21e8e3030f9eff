/*
 * Coroutine body bound to an images fragment: when run, it rethrows any failure carried in the
 * incoming result and then calls setLoadingVisible(false) on that fragment. create makes a new
 * instance holding the same fragment for each launch. invoke builds one for the given scope and
 * continuation and runs its body at once with Unit.
 */
package app.ui;

import com.teldeto.allsocial.fastsave.fragment.WhatsappImagesFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
public final class ImagesRefreshContinuation
extends F9.i
implements Function2 {
    public final WhatsappImagesFragment fragment;

    public ImagesRefreshContinuation(WhatsappImagesFragment adapterCallback, Continuation continuation) {
        super(2, continuation);
        this.fragment = adapterCallback;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ImagesRefreshContinuation(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ImagesRefreshContinuation continuation = (ImagesRefreshContinuation)this.create((CoroutineScope)object, (Continuation)object2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        // Reached only when the result is not a failure; the body returns Unit directly and never
        // reports suspension.
        this.fragment.setLoadingVisible(false);
        return Unit.INSTANCE;
    }
}
