/*
 * Coroutine body that fetches the batch items for the fragment's selected bucket and observes them
 * against the fragment's view lifecycle. Each update goes to CompletedFragmentCallback variant 13
 * through an ObserverAdapter.
 */
package app.ui;

import com.teldeto.allsocial.fastsave.fragment.CompletedFragment;

import app.download.ui.ObserverAdapter;

public final class BatchIdLookup extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CompletedFragment fragment;

    public BatchIdLookup(CompletedFragment completedFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = completedFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new BatchIdLookup(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BatchIdLookup) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CompletedFragment completedFragment = this.fragment;
        // Uses batch id 0 when no bucket is selected or the selected bucket has no batch id. For
        // example, a bucket with batch id 7 queries 7, and a null selection queries 0.
        androidx.lifecycle.LiveData batchItems = completedFragment.getViewModel().getBatchItems(completedFragment.selectedBucket != null ? completedFragment.selectedBucket.getBatchId() != null ? completedFragment.selectedBucket.getBatchId().intValue() : 0 : 0);
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
        ObserverAdapter observerAdapter = new ObserverAdapter(2, new CompletedFragmentCallback(this.fragment, 13));
        // LiveData.observe must be called on the main thread, so this body has to be launched on a
        // main-thread dispatcher. Binding the observer to the view lifecycle owner removes it when
        // the view is destroyed, and each run adds another observer.
        batchItems.observe(viewLifecycleOwner, observerAdapter);
        return kotlin.Unit.INSTANCE;
    }
}
