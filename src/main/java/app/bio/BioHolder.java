package app.bio;

import androidx.recyclerview.widget.RecyclerView;

import dialog.DialogBinding;

/**
 * Row of the bio category grid (app.adapter.MultiTypeAdapter type 4): a card with the
 * category's picture (binding.image) and name (binding.label).
 */
public final class BioHolder extends RecyclerView.ViewHolder {
    public final DialogBinding binding;

    public BioHolder(DialogBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
