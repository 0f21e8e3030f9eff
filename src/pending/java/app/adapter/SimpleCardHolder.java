package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.p0_2;

import dialog.DialogBinding;

public final class SimpleCardHolder extends p0_2 {
    public final DialogBinding binding;

    public SimpleCardHolder(DialogBinding binding) {
        // The item view is binding.root and must be a ConstraintLayout.
        super((ConstraintLayout)binding.root);
        this.binding = binding;
    }

}
