/*
 * Row holder that keeps a LinearItemBinding and gives its root, cast to LinearLayout, to
 * RecyclerView as the item view.
 */
package app.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import binding.LinearItemBinding;

public final class LinearViewHolder2 extends RecyclerView.ViewHolder {
    public final LinearItemBinding binding;

    public LinearViewHolder2(LinearItemBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
