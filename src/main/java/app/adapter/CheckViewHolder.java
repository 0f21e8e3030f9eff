/*
 * Holds one row view for a RecyclerView, with a DownloadOptionsBinding field that callers assign
 * after construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ui.layout.DownloadOptionsBinding;

public final class CheckViewHolder extends RecyclerView.ViewHolder {

    public DownloadOptionsBinding binding;

    public CheckViewHolder(View view) {
        super(view);
    }
}
