/*
 * Toggles selection of its holder's current row in InProgressAdapter and counts each click in
 * SharedState.clickCount. Mode 0 toggles only while the adapter is in selection mode, and any
 * other mode toggles every time.
 */
package app.adapter;

import android.view.View;

import ads.SharedState;

public final class ToggleClickListener implements View.OnClickListener {

    public final int mode;
    public final InProgressAdapter adapter;
    public final CheckViewHolder viewHolder;

    public ToggleClickListener(InProgressAdapter adapter, CheckViewHolder viewHolder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // Only toggles while the adapter is in selection mode
                SharedState.clickCount++;
                if (adapter.selectionMode) {
                    // Read at click time so the row's current position is used; RecyclerView
                    // returns NO_POSITION (-1) while the layout is pending.
                    int adapterPosition = viewHolder.getAdapterPosition();
                    adapter.toggleSelection(adapterPosition);
                }
                break;
            default:
                SharedState.clickCount++;
                int adapterPosition = viewHolder.getAdapterPosition();
                adapter.toggleSelection(adapterPosition);
                break;
        }
    }
}
