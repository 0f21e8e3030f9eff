/*
 * Builds a row holder from a q_2 binding, using its u field cast to ConstraintLayout as the item
 * view, and keeps the owning MixedListAdapter and the binding.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class NotificationHolder extends RecyclerView.ViewHolder {
    public final MixedListAdapter owner;
    public final com.google.firebase.messaging.q_2 binding;

    public NotificationHolder(MixedListAdapter owner, com.google.firebase.messaging.q_2 binding) {
        super((ConstraintLayout)binding.u);
        this.owner = owner;
        this.binding = binding;
    }

}
