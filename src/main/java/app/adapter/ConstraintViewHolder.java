/*
 * Holds a row whose root is the binding's ConstraintLayout, keeping the ItemViewBinding so binders
 * reach the row's views directly.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ItemViewBinding;

public final class ConstraintViewHolder extends  RecyclerView.ViewHolder {
  public final ItemViewBinding binding;

    public ConstraintViewHolder( ItemViewBinding constraintBinding) {
        super( (ConstraintLayout) constraintBinding.root);
        this.binding = constraintBinding;
    }
}
