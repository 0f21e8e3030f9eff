package app.adapter;

import android.app.Activity;
import android.view.View;

import com.liulishuo.okdownload.DownloadTask;
import com.teldeto.allsocial.fastsave.fragment.InProgressFragment;
import com.teldeto.allsocial.fastsave.model.InProgressDownloadBucket;
import com.teldeto.allsocial.fastsave.model.VideoDownloadItems;

import ads.SharedState;
import app.ui.DeleteConfirmCallback;
import app.util.ActivityUtils;
import kotlin.text.StringsKt;

/**
 * Removes an in-progress download. The argument order picks the case: (bucket, adapter) is the
 * cancel button, which asks first; (adapter, bucket) is the remove button, which removes at once.
 * The row's running task is found by its file name without extension, as the pause button finds
 * it; a row the service does not list is removed by its own id.
 */
public final class DownloadClickListener7 implements View.OnClickListener {
    public final int kind;
    public final InProgressAdapter adapter;
    public final InProgressDownloadBucket bucket;

    public DownloadClickListener7(InProgressDownloadBucket bucket, InProgressAdapter adapter) {
        this.kind = 0;
        this.bucket = bucket;
        this.adapter = adapter;
    }

    public DownloadClickListener7(InProgressAdapter adapter, InProgressDownloadBucket bucket) {
        this.kind = 1;
        this.adapter = adapter;
        this.bucket = bucket;
    }

    @Override
    public void onClick(View view) {
        SharedState.clickCount++;
        InProgressFragment fragment = this.adapter.fragment;
        if (fragment == null) {
            return;
        }
        String videoName = String.valueOf(this.bucket.getVideoName());
        DownloadTask task = null;
        VideoDownloadItems item = null;
        for (Object next : fragment.allDownloads) {
            VideoDownloadItems items = (VideoDownloadItems) next;
            DownloadTask itemTask = items.getTask();
            String fileName = itemTask != null ? itemTask.getFilename() : null;
            if (fileName != null && StringsKt.substringBeforeLast(fileName, ".", fileName).equals(videoName)) {
                task = itemTask;
                item = items;
            }
        }
        if (item == null) {
            item = new VideoDownloadItems(null, this.bucket.getId(), this.bucket.getCurrentSize(), this.bucket.getVideoSize(),
                    this.bucket.getVideoType(), this.bucket.getStatus(), null, this.bucket.getThumb());
        }
        if (this.kind == 0) {
            Activity activity = fragment.getActivity();
            if (activity != null && fragment.isAdded()) {
                ActivityUtils.onActivityReady(activity, new DeleteConfirmCallback(fragment, task, item, videoName));
            }
        } else {
            fragment.removeDownload(task, item, videoName, 0L);
        }
    }
}
