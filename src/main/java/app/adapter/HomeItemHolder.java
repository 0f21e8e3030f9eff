package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ui.layout.ItemBinding;

/**
 * binding is null after construction; onCreateViewHolder() assigns it at once.
 */
public final class HomeItemHolder extends RecyclerView.ViewHolder {
    public ItemBinding binding;

    public HomeItemHolder(View itemView) {
        super(itemView);
    }
}
