/*
 * Recycler row holder whose FolderItemBinding field the adapter assigns after construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.folder.FolderItemBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public FolderItemBinding binding;

    public ItemViewHolder(View view) {
        super(view);
    }
}
