/*
 * Adapts a ConstraintItemBinding to RecyclerView: its root, cast to ConstraintLayout, becomes the
 * item view, and the binding is kept for view access when a row is bound.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ConstraintItemBinding;

public final class ConstraintBindingHolder extends RecyclerView.ViewHolder {
    public final ConstraintItemBinding binding;

    public ConstraintBindingHolder(ConstraintItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }

}
