package runners;

import androidx.lifecycle.LifecycleOwnerKt;

import com.liulishuo.okdownload.DownloadTask;
import com.teldeto.allsocial.fastsave.fragment.InProgressFragment;
import com.teldeto.allsocial.fastsave.model.InProgressDownloadBucket;
import com.teldeto.allsocial.fastsave.model.VideoDownloadItems;

import app.ui.TaskTitleUpdater;
import coroutines.CoroutineLaunch;
import kotlinx.coroutines.Dispatchers;

/**
 * Posted after a tap on an in-progress row's pause control (kind 2). A row that was paused
 * (isPause or the "Paused" status) is resumed: its task is enqueued again and its paused flag is
 * cleared. In both cases the rows are drawn again.
 */
public final class DownloadViewUpdate implements Runnable {
    public final InProgressFragment fragment;
    public final String filePath;
    public final DownloadTask task;
    public final VideoDownloadItems items;
    public final String videoName;
    public final int kind;

    public DownloadViewUpdate(InProgressFragment fragment, String filePath, DownloadTask task, VideoDownloadItems items, String videoName, int kind) {
        this.fragment = fragment;
        this.filePath = filePath;
        this.task = task;
        this.items = items;
        this.videoName = videoName;
        this.kind = kind;
    }

    @Override
    public void run() {
        boolean paused = false;
        for (Object next : this.fragment.inProgressBuckets) {
            InProgressDownloadBucket bucket = (InProgressDownloadBucket) next;
            if (this.videoName != null && this.videoName.equals(bucket.getVideoName())) {
                paused = Boolean.TRUE.equals(bucket.isPause()) || "Paused".equals(bucket.getStatus());
            }
        }
        if (paused && this.task != null) {
            this.task.enqueue(this.task.getListener());
            CoroutineLaunch.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), Dispatchers.getIO(), new TaskTitleUpdater(this.fragment, this.items, null), 2);
        }
        this.fragment.adapter.notifyDataSetChanged();
    }
}
