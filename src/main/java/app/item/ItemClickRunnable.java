package app.item;

import com.teldeto.allsocial.fastsave.fragment.CompletedFragment;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;
import com.teldeto.allsocial.fastsave.util.AppUtils;

import java.io.File;

import app.ui.VideoActionCallback;

/**
 * A tapped row of the finished downloads, run after the tap: while the fragment's activity is
 * alive, the item opens in the player or the image viewer (VideoActionCallback mode 0).
 */
public final class ItemClickRunnable implements Runnable {
    public final CompletedFragment fragment;
    public final VideoDetailsBucket bucket;
    public final File file;
    public final int position;

    public ItemClickRunnable(CompletedFragment fragment, VideoDetailsBucket bucket, File file, int position) {
        this.fragment = fragment;
        this.bucket = bucket;
        this.file = file;
        this.position = position;
    }

    @Override
    public void run() {
        AppUtils.withLiveActivity(this.fragment, new VideoActionCallback(this.position, 0, this.bucket, this.file, this.fragment));
    }
}
