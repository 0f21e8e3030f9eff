/*
 * Shows a label and value together in one text view of a list row, as a two-argument coroutine
 * block. The constructor stores the row holder and both strings, and create copies them into a new
 * instance bound to the given continuation. invoke runs that copy's invokeSuspend at once, which
 * makes the only view write and finishes without suspending.
 */
package app.adapter;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Suspend block that writes a label and value into the holder's x text view.
 */
public final class StatusTextJob extends F9.i implements kotlin.jvm.functions.Function2 {
    /**
     * Row whose binding supplies the target text view; create hands the same holder to each new
     * instance.
     */
    public final ConstraintItemHolder holder;
    public final String title;
    public final String subtitle;

    public StatusTextJob(ConstraintItemHolder constraintItemHolder, String label, String value, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = constraintItemHolder;
        this.title = label;
        this.subtitle = value;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        String label = this.title;
        String value = this.subtitle;
        ConstraintItemHolder constraintItemHolder = this.holder;
        return new StatusTextJob(constraintItemHolder, label, value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance, so the stored fields carry over but the continuation is
        // the one passed in here.
        StatusTextJob statusTextJob = (StatusTextJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        y9.m_2 unit = kotlin.Unit.INSTANCE;
        statusTextJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        E9.a_2 coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any view is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        String label = this.title;
        String value = this.subtitle;
        ConstraintItemHolder constraintItemHolder = this.holder;

        AppCompatTextView appCompatTextView = (AppCompatTextView) constraintItemHolder.binding.x;
        // Nine spaces separate label and value inside the single text view.
        appCompatTextView.setText(label + "         " + value);
        return kotlin.Unit.INSTANCE;
    }
}
