/*
 * Holds a DialogBinding without any owner reference, using its root, cast to ConstraintLayout, as
 * the item view.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import dialog.DialogBinding;

public final class SimpleCardHolder extends RecyclerView.ViewHolder {
    public final DialogBinding binding;

    public SimpleCardHolder(DialogBinding binding) {
        super((ConstraintLayout)binding.root);
        this.binding = binding;
    }

}
