/*
 * Debounced handler for a row's options tap. It counts the tap in SharedState, and if more than
 * the holder's 800 ms have passed since lastClickTime, it asks the ItemClickListener to show file
 * options.
 */
package app.adapter;

import android.os.SystemClock;
import android.view.View;

import ads.ItemClickListener;
import ads.SharedState;

import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import java.io.File;

public final class DebouncedClickListener implements View.OnClickListener {
    public final VideoRowHolder holder;
    public final ItemClickListener listener;
    public final File file;
    public final VideoDetailsBucket bucket;
    public final int position;

    public DebouncedClickListener(VideoRowHolder holder, ItemClickListener listener, File file, VideoDetailsBucket bucket, int position) {
        this.holder = holder;
        this.listener = listener;
        this.file = file;
        this.bucket = bucket;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        SharedState.clickCount++;
        long now = SystemClock.elapsedRealtime();
        if (now - holder.lastClickTime > holder.debounceInterval) {
            // Uses the text shown in the title view rather than the bucket's name.
            String fileName = holder.titleText.getText().toString();
            this.listener.showFileOptions(fileName, this.file, this.bucket, this.position);
            // Shares lastClickTime with any other listener built on the same holder.
            holder.lastClickTime = SystemClock.elapsedRealtime();
        }
    }
}
