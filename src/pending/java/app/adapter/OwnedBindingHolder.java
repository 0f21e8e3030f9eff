package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.p0_2;

import ui.layout.SettingsHolder;

public final class OwnedBindingHolder extends p0_2 {
    public final MultiTypeAdapter owner;
    public final SettingsHolder binding;

    public OwnedBindingHolder(MultiTypeAdapter owner, SettingsHolder binding) {
        // The binding field named context supplies the item view, which must be a
        // ConstraintLayout.
        super((ConstraintLayout)binding.context);
        this.owner = owner;
        this.binding = binding;
    }

}
