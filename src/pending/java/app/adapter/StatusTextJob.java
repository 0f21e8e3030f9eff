package app.adapter;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Suspend block that writes a label and value into the holder's x text view.
 */
public final class StatusTextJob extends F9.i implements M9.p {
    public final ConstraintItemHolder holder;
    public final String title;
    public final String subtitle;

    public StatusTextJob(ConstraintItemHolder constraintItemHolder, String label, String value, D9.d_2 continuation) {
        super(2, continuation);
        this.holder = constraintItemHolder;
        this.title = label;
        this.subtitle = value;
    }

    @Override
    public final D9.d_2 create(Object obj, D9.d_2 continuation) {
        String label = this.title;
        String value = this.subtitle;
        ConstraintItemHolder constraintItemHolder = this.holder;
        return new StatusTextJob(constraintItemHolder, label, value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StatusTextJob statusTextJob = (StatusTextJob) create((X9.A_2) obj, (D9.d_2) obj2);
        y9.m_2 unit = y9.m_2.a;
        statusTextJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        E9.a_2 coroutineSingletons = E9.a_2.COROUTINE_SUSPENDED;
        ra.l_2.J(obj);
        String label = this.title;
        String value = this.subtitle;
        ConstraintItemHolder constraintItemHolder = this.holder;

        AppCompatTextView appCompatTextView = (AppCompatTextView) constraintItemHolder.binding.x;
        // Nine spaces separate label and value inside the single text view.
        appCompatTextView.setText(label + "         " + value);
        return y9.m_2.a;
    }
}
