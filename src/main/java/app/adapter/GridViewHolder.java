/*
 * Holds one grid row view for a RecyclerView, with a MainBinding field that callers assign after
 * construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.MainBinding;

public final class GridViewHolder extends RecyclerView.ViewHolder {

    public MainBinding binding;

    public GridViewHolder(View view) {
        super(view);
    }
}
