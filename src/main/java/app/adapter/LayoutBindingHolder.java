/*
 * Wraps a p1 binding for RecyclerView: its u field, cast to ConstraintLayout, is passed as the
 * item view, and the binding is kept.
 */
package app.adapter;

import androidx.appcompat.widget.p1;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class LayoutBindingHolder extends RecyclerView.ViewHolder {
    public final p1 binding;

    public LayoutBindingHolder(p1 binding) {
        super((ConstraintLayout) binding.u);
        this.binding = binding;
    }

}
