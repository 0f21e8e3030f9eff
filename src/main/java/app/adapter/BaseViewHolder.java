/*
 * Wraps a row view in a view holder with no extra state.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
