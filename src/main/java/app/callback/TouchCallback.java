package app.callback;

import android.view.View;

import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;

import ads.RecyclerTouchListener;
import app.download.ui.BatchDownloadFragment;

/**
 * Taps on a list row. Kind 8, VideoSelectSheet: a tap ticks or unticks that video; the download
 * can start while at least one video is ticked.
 */
public final class TouchCallback implements RecyclerTouchListener.ClickListener {
    public final Object owner;
    public final int kind;

    public TouchCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view, int position) {
        BatchDownloadFragment sheet = (BatchDownloadFragment) this.owner;
        if (position < 0 || position >= sheet.videos.size()) {
            return;
        }
        GeneralVideoInfo video = sheet.videos.get(position);
        video.selectedVideo = !video.selectedVideo;
        sheet.adapter.notifyItemChanged(position);
        boolean anySelected = false;
        for (GeneralVideoInfo info : sheet.videos) {
            anySelected |= info.selectedVideo;
        }
        sheet.allSelected = anySelected;
    }

    @Override
    public final void onLongClick(View view, int position) {
    }
}
