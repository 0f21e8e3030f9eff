/*
 * Holds a card row and the EmptyStateBinding built over it once, so binders reach its child views
 * without repeated lookups.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import binding.EmptyStateBinding;

public final class CardViewHolder extends RecyclerView.ViewHolder {
   public final EmptyStateBinding binding;

    public CardViewHolder(MaterialCardView stateBinding) {
        super(stateBinding);
        EmptyStateBinding bind = EmptyStateBinding.bind(stateBinding);
        this.binding = bind;
    }
}
