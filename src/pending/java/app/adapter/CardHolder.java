/*
 * Passes the DialogBinding root, cast to ConstraintLayout, to the p0_2 constructor and keeps the
 * binding.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.p0_2;

import dialog.DialogBinding;

public final class CardHolder extends p0_2 {
    public final DialogBinding binding;

    public CardHolder(DialogBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }

}
