/*
 * Handles the checkbox of a completed-download row: each click hands the row position, record and
 * listener captured at construction to VideoRowHolder.toggleSelection.
 */
package app.adapter;

import android.view.View;

import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import ads.ItemClickListener;

/**
 * The checkbox of a completed-download row: flips the row's selection and tells the listener.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final VideoRowHolder holder;
    public final int position;
    public final VideoDetailsBucket bucket;
    public final ItemClickListener listener;

    public ActionClickListener(VideoRowHolder holder, int position, VideoDetailsBucket bucket, ItemClickListener listener) {
        this.holder = holder;
        this.position = position;
        this.bucket = bucket;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The fields are final, so a rebound row needs a new listener to toggle its new bucket.
        VideoRowHolder.toggleSelection(this.position, this.bucket, this.listener);
    }
}
