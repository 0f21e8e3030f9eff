/*
 * Row holder that keeps a DialogBinding; the binding's root, cast to LinearLayout, becomes the
 * RecyclerView item view.
 */
package app.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import dialog.DialogBinding;

public final class LinearItemHolder extends RecyclerView.ViewHolder {
    public final DialogBinding binding;

    public LinearItemHolder(DialogBinding dialogBinding) {
        super((LinearLayout) dialogBinding.root);
        this.binding = dialogBinding;
    }
}
