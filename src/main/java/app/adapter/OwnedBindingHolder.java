/*
 * Uses the SettingsHolder binding's context field, cast to ConstraintLayout, as the item view, and
 * keeps the binding together with the owning MultiTypeAdapter.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ui.layout.SettingsHolder;

public final class OwnedBindingHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter owner;
    public final SettingsHolder binding;

    public OwnedBindingHolder(MultiTypeAdapter owner, SettingsHolder binding) {
        super((ConstraintLayout)binding.context);
        this.owner = owner;
        this.binding = binding;
    }

}
