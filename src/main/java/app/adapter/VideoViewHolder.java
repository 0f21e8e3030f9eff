/*
 * Holds one media row view for a RecyclerView; MediaListAdapter assigns its
 * FragmentWhatsappBinding right after constructing it.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch2.FragmentWhatsappBinding;

public final class VideoViewHolder extends RecyclerView.ViewHolder {

    public FragmentWhatsappBinding binding;

    public VideoViewHolder(View view) {
        super(view);
    }
}
