/*
 * Wraps one site row's EmptyStateBinding and uses the binding's root ConstraintLayout as the
 * holder's item view, so binding and view stay paired for the holder's lifetime.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.EmptyStateBinding;

public final class SiteViewHolder extends RecyclerView.ViewHolder {

    public final EmptyStateBinding binding;

    public SiteViewHolder(@org.jetbrains.annotations.NotNull EmptyStateBinding emptyStateBinding) {
        super((ConstraintLayout) emptyStateBinding.root);
        this.binding = emptyStateBinding;
    }
}
