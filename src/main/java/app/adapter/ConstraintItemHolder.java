/*
 * Row holder that keeps the given item binding for later view access and uses one of its fields,
 * cast to ConstraintLayout, as the item view.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintItemHolder extends RecyclerView.ViewHolder {
    public final com.google.firebase.messaging.q_2 binding;

    public ConstraintItemHolder(com.google.firebase.messaging.q_2 itemBinding) {
        super((ConstraintLayout) itemBinding.u);
        this.binding = itemBinding;
    }
}
