/*
 * Long-press handler that starts or extends multi-select for a row. The first long press sets the
 * shared BooleanRef, selects the row and notifies the listener; later long presses only toggle the
 * row.
 */
package app.adapter;

import android.view.View;

import ads.ItemClickListener;

import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import kotlin.jvm.internal.Ref.BooleanRef;

public final class ItemLongClickListener implements View.OnLongClickListener {

    /**
     * Captured when the listener is built; while true, long presses are ignored but still
     * consumed.
     */
    public final boolean selectionMode;
    public final BooleanRef state;
    public final int position;
    public final VideoDetailsBucket bucket;
    public final ItemClickListener listener;

    public ItemLongClickListener(boolean selectionMode, BooleanRef state, VideoRowHolder holder, int position, VideoDetailsBucket bucket, ItemClickListener listener) {
        this.selectionMode = selectionMode;
        this.state = state;
        this.position = position;
        this.bucket = bucket;
        this.listener = listener;
    }

    @Override
    public final boolean onLongClick(View v) {
        if (!selectionMode) {
            // state is shared by reference, so setting it here also switches any tap listener
            // holding the same BooleanRef into toggling.
            if (!state.element) {
                // The flag is set before the toggle, and onAllSelected (selection mode started)
                // fires after the item's check callbacks.
                state.element = true;
                // Select current item
                VideoRowHolder.toggleSelection(position, bucket, listener);
                listener.refreshAdapter();
                listener.onAllSelected();
            } else {
                VideoRowHolder.toggleSelection(position, bucket, listener);
            }
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
