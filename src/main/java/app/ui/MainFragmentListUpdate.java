/*
 * Coroutine body that hands the MainFragment's pendingLinks list to its DownloadViewModel through
 * submitLinks. It never suspends: invokeSuspend runs straight through and returns Unit, and invoke
 * builds a fresh instance through create and runs it synchronously.
 */
package app.ui;

import app.instagram.DownloadViewModel;

import com.teldeto.allsocial.fastsave.fragment.MainFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MainFragmentListUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainFragment fragment;

    public MainFragmentListUpdate(MainFragment fragmentRef, Continuation continuation) {
        // Arity 2 matches the two parameters of Function2.
        super(2, continuation);
        this.fragment = fragmentRef;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MainFragmentListUpdate(fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores obj, so the scope argument is dropped. The second argument must be a
        // Continuation or this cast throws.
        MainFragmentListUpdate updateListCoroutine = (MainFragmentListUpdate) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updateListCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure, before the list is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        DownloadViewModel mainViewModel = fragment.getMainViewModel();
        // The fragment's own list object is passed on; no copy is made here.
        ArrayList list = fragment.pendingLinks;
        mainViewModel.getClass();
        Intrinsics.checkNotNullParameter(list, "list");
        mainViewModel.submitLinks(list);
        return Unit.INSTANCE;
    }
}
