/*
 * Row holder that keeps a SettingsHolder binding; the binding's root, cast to ConstraintLayout,
 * becomes the item view. CallbackDispatcher case 0 toggles its buttons.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ui.layout.SettingsHolder;

public final class CardItemHolder extends RecyclerView.ViewHolder {
    public final SettingsHolder binding;

    public CardItemHolder(SettingsHolder settingsHolder) {
        super((ConstraintLayout) settingsHolder.root);
        this.binding = settingsHolder;
    }
}
