/*
 * Routes a click on a LinearCardHolder row back to its VideoListAdapter's DownloadCallback, for
 * one file and its VideoDetailsBucket. The constructor used sets the mode: the one taking the file
 * before the holder gives mode 0, which reports the row position and thumbnail view through
 * bindThumbnail. The holder-first constructor gives mode 1, which toggles the row in selection
 * mode and otherwise calls onDownloadFinished. Calls to the callback are throttled through the
 * adapter's shared lastUpdate and clickDelay.
 */
package app.adapter;

import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import ads.DownloadCallback;

import java.io.File;

public final class VideoItemClickListener implements View.OnClickListener {
    public final int mode;
    public final VideoListAdapter owner;
    public final LinearCardHolder holder;
    public final File file;
    public final VideoDetailsBucket bucket;

    public VideoItemClickListener(VideoListAdapter owner, File file, VideoDetailsBucket bucket, LinearCardHolder holder) {
        super();
        this.mode = 0;
        this.owner = owner;
        this.file = file;
        this.bucket = bucket;
        this.holder = holder;
    }


    public VideoItemClickListener(VideoListAdapter owner, LinearCardHolder holder, File file, VideoDetailsBucket bucket) {
        super();
        this.mode = 1;
        this.owner = owner;
        this.holder = holder;
        this.file = file;
        this.bucket = bucket;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                long time = SystemClock.elapsedRealtime();
                VideoListAdapter  owner = this.owner;
                // Throttle: with clickDelay 500 and lastUpdate 1000, a click at 1300 is ignored
                // and one at 1600 passes. lastUpdate lives on the adapter, so one accepted click
                // throttles every row.
                if (time - owner.lastUpdate >= owner.clickDelay) {
                    DownloadCallback listener = owner.listener;
                    if (listener != null) {
                        LinearCardHolder holder = this.holder;
                        int position = holder.getAdapterPosition();
                        AppCompatImageView thumb = (AppCompatImageView) holder.binding.thumbnail;
                        listener.bindThumbnail(this.file, this.bucket, position, thumb);
                    }
                    // Stamped even when no listener is set, so the throttle still applies.
                    owner.lastUpdate = SystemClock.elapsedRealtime();
                    return;
                }
                return;
            }
            default: {
                VideoListAdapter owner = this.owner;
                // Selection toggling bypasses the throttle and leaves lastUpdate unchanged.
                if (owner.selectionMode) {
                    owner.toggleItem(this.holder.getAdapterPosition());
                    return;
                }

                if (SystemClock.elapsedRealtime() - owner.lastUpdate >= owner.clickDelay) {
                    DownloadCallback listener = owner.listener;
                    if (listener != null) {
                        int position = this.holder.getAdapterPosition();
                        File file = this.file;
                        listener.onDownloadFinished(position, this.bucket, file);
                    }

                    owner.lastUpdate = SystemClock.elapsedRealtime();
                }

                return;
            }
        }
    }
}
