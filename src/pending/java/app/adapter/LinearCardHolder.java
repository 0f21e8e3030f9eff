package app.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.p0_2;

import main.MainBinding;

public final class LinearCardHolder extends p0_2 {
    public final MainBinding binding;

    public LinearCardHolder(MainBinding binding) {
        // The item view is binding.root and must be a LinearLayout.
        super((LinearLayout)binding.root);
        this.binding = binding;
    }

}
