package app.ui;

import com.teldeto.allsocial.fastsave.fragment.CompletedFragment;

import app.download.ui.ObserverAdapter;

/**
 * Coroutine body that observes the batch items of the fragment's selected bucket.
 */
public final class BatchIdLookup extends F9.i implements M9.p {
    public final CompletedFragment fragment;

    public BatchIdLookup(CompletedFragment completedFragment, D9.d_2 continuation) {
        super(2, continuation);
        this.fragment = completedFragment;
    }

    @Override
    public final D9.d_2 create(Object obj, D9.d_2 continuation) {
        return new BatchIdLookup(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BatchIdLookup) create((X9.A_2) obj, (D9.d_2) obj2)).invokeSuspend(y9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        E9.a_2 suspended = E9.a_2.COROUTINE_SUSPENDED;
        ra.l_2.J(obj);
        CompletedFragment completedFragment = this.fragment;
        // The batch id falls back to 0 when no bucket is selected or its batch id is null.
        androidx.lifecycle.G_2 batchItems = completedFragment.getViewModel().getBatchItems(completedFragment.selectedBucket != null ? completedFragment.selectedBucket.getBatchId() != null ? completedFragment.selectedBucket.getBatchId().intValue() : 0 : 0);
        androidx.lifecycle.y_2 viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
        // Bound to the view lifecycle owner. Each run adds another observer.
        ObserverAdapter observerAdapter = new ObserverAdapter(2, new CompletedFragmentCallback(this.fragment, 13));
        batchItems.d(viewLifecycleOwner, observerAdapter);
        return y9.m_2.a;
    }
}
