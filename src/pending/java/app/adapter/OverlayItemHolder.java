/*
 * Row holder that keeps an OverlayItemBinding for later view access; the binding's root, cast to
 * ConstraintLayout, is the RecyclerView item view.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import views.OverlayItemBinding;

public final class OverlayItemHolder extends RecyclerView.ViewHolder {
    public final OverlayItemBinding binding;

    public OverlayItemHolder(OverlayItemBinding itemBinding) {
        super((ConstraintLayout) itemBinding.root);
        this.binding = itemBinding;
    }
}
