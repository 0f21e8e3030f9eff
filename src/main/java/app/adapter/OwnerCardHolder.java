/*
 * Holds a DialogBinding whose root, cast to ConstraintLayout, becomes the item view, and keeps the
 * owning MultiTypeAdapter from app.splash alongside it.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.splash.MultiTypeAdapter;

import dialog.DialogBinding;

public final class OwnerCardHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter owner;
    public final DialogBinding binding;

    public OwnerCardHolder(MultiTypeAdapter owner, DialogBinding binding) {
        super((ConstraintLayout)binding.root);
        this.owner = owner;
        this.binding = binding;
    }

}
