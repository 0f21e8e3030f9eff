package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import layouts.ConstraintBinding;

public final class ConstraintViewHolder extends  RecyclerView.ViewHolder {
  public final ConstraintBinding binding;

    public ConstraintViewHolder( ConstraintBinding constraintBinding) {
        // The binding root must be a ConstraintLayout, otherwise this cast throws.
        super( (ConstraintLayout) constraintBinding.root);
        this.binding = constraintBinding;
    }
}
