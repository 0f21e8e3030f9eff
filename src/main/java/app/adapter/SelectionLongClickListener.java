/*
 * Long-press handler that starts selection mode on one of two adapters, picked by mode: 0 for
 * VideoListAdapter2 and any other value for VideoListAdapter. The adapter is cast on each press,
 * so mode must match the adapter passed in.
 */
package app.adapter;

import android.view.View;

import ads.ItemClickListener;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final RecyclerView.Adapter<?> adapter;
    public final int position;

    public SelectionLongClickListener(RecyclerView.Adapter<?> adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public final boolean onLongClick(View v) {

        switch (mode) {

            case 0:
                VideoListAdapter2 vadapter = (VideoListAdapter2) adapter;

                // Acts only while loaded is false. The first press sets selecting, rebinds all
                // rows so their checkboxes show, toggles the pressed item, then calls
                // refreshAdapter.
                if (!vadapter.loaded) {
                    if (!vadapter.selecting) {
                        vadapter.selecting = true;
                        vadapter.notifyDataSetChanged();
                        // Select the long-pressed item
                        vadapter.toggleItem(position);
                        // Show selection mode
                        ItemClickListener listener = vadapter.listener;
                        // A missing listener throws UninitializedPropertyAccessException here,
                        // after the item has already been toggled.
                        if (listener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewClickInterface");
                            throw null;
                        }
                        listener.refreshAdapter();
                    } else {
                        vadapter.toggleItem((int) position);
                    }
                }
                return true;


            default:

                // Start selection mode

                VideoListAdapter adapter = (VideoListAdapter) this.adapter;

                // Only the first press does anything here; once selectionMode is set, later long
                // presses are consumed with no effect.
                if (!adapter.selectionMode) {
                    adapter.selectionMode = true;
                    adapter.notifyDataSetChanged();
                    // Select current item
                    adapter.toggleItem(position);
                }
                return true;
        }
    }
}
