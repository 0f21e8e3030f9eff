/*
 * Holds a MainBinding whose root, cast to LinearLayout, becomes the item view;
 * VideoItemClickListener reads its thumbnail view.
 */
package app.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import binding.MainBinding;

public final class LinearCardHolder extends RecyclerView.ViewHolder {
    public final MainBinding binding;

    public LinearCardHolder(MainBinding binding) {
        super((LinearLayout)binding.root);
        this.binding = binding;
    }

}
