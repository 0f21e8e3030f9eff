/*
 * Handles clicks on one in-progress download row, with one of two behaviours picked by the mode
 * that each constructor fixes. Mode 0 handles MP4 downloads. It finds every entry in the
 * fragment's allDownloads whose file name without its extension equals the bucket's video name. If
 * the bucket is not paused, it cancels that task and launches ShowDownloadingState. It then posts
 * a DownloadViewUpdate to the fragment's view. Mode 1 loads the bucket's browser URL into the
 * fragment's view model and sets showBrowser to true. Both modes increment SharedState.clickCount,
 * and both stop there when the adapter has no fragment.
 */
package app.adapter;

import android.os.SystemClock;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.teldeto.allsocial.fastsave.fragment.InProgressFragment;
import com.teldeto.allsocial.fastsave.model.InProgressDownloadBucket;
import com.teldeto.allsocial.fastsave.model.VideoDownloadItems;

import java.util.Iterator;

import ads.SharedState;
import app.ui.ShowDownloadingState;
import com.liulishuo.okdownload.core.download.DownloadStrategy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import runners.DownloadViewUpdate;
import com.liulishuo.okdownload.DownloadTask;
public final class DownloadClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 comes from the (bucket, adapter) constructor and 1 from the
     * (adapter, bucket) constructor; any value other than 0 takes the browser branch.
     */
    public final int mode;
    public final InProgressAdapter adapter;
    public final InProgressDownloadBucket bucket;

    // Pause/resume click on an in-progress download
    public DownloadClickListener(InProgressDownloadBucket inProgressDownloadBucket, InProgressAdapter inProgressAdapter) {
        this.mode = 0;
        this.bucket = inProgressDownloadBucket;
        this.adapter = inProgressAdapter;
    }

    // Click that opens the download's browser page
    public DownloadClickListener(InProgressAdapter adapter, InProgressDownloadBucket bucket) {
        // Only the argument order tells this constructor from the one above, so swapping the
        // arguments at a call site silently switches the click behaviour.
        this.mode = 1;
        this.adapter = adapter;
        this.bucket = bucket;
    }

    @Override
    public void onClick(final View view) {
        switch (this.mode) {
            case 0:
                {
                    final InProgressDownloadBucket bucket = this.bucket;
                    final InProgressAdapter adapter = this.adapter;

                    SharedState.clickCount++;

                    // A null pause state skips the whole branch; the later unboxing into
                    // booleanValue relies on this check.
                    Boolean c = bucket.isPause();
                    if (c != null) {
                        final InProgressFragment fragment = adapter.fragment;
                        if (fragment != null) {
                            final String videoName = bucket.getVideoName();
                            final String videoType = bucket.getVideoType();
                            final boolean booleanValue = bucket.isPause();
                            bucket.getThumb();

                            // Ignore clicks that come faster than the fragment's refresh delay
                            if (SystemClock.elapsedRealtime() - fragment.lastRefreshTime <= fragment.refreshDelayMillis) return;

                            // Other video types fall through and do nothing, and lastRefreshTime
                            // stays unchanged for them, so the throttle above only counts MP4
                            // clicks.
                            if (Intrinsics.areEqual(videoType, "MP4_TYPE_URL")) {
                                // Stamped before the loop so that a second tap within
                                // refreshDelayMillis is dropped by the elapsed-time check above.
                                fragment.lastRefreshTime = SystemClock.elapsedRealtime();

                                Iterator iterator = fragment.allDownloads.iterator();
                                Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                                while (iterator.hasNext()) {
                                    Object next = iterator.next();
                                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                                    VideoDownloadItems items = (VideoDownloadItems) next;
                                    final DownloadTask task = items.getTask();
                                    DownloadStrategy.FilenameHolder fileInfo;
                                    // Null when the entry has no task or no filename holder; such
                                    // entries are skipped.
                                    final String filePath = (task == null || (fileInfo = task.getFilenameHolder()) == null) ? null : fileInfo.get();
                                    // substringBeforeLast drops only the last extension:
                                    // "clip.part.mp4" gives "clip.part", and a name without a dot
                                    // is compared whole. Every matching entry is handled, not just
                                    // the first.
                                    if (filePath != null && StringsKt.substringBeforeLast(filePath, ".", filePath).equals(videoName)) {
                                        // False means the download is running, so this click
                                        // cancels its task; when it is already paused, only the
                                        // view update below runs.
                                        if (!booleanValue) {
                                            task.cancel();
                                            // Runs ShowDownloadingState on the IO dispatcher
                                            // inside the fragment's lifecycle scope.
                                            coroutines.CoroutineLaunch.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlinx.coroutines.Dispatchers.getIO(), new ShowDownloadingState(fragment, videoName, null), 2);
                                        }

                                        // getView is null when the fragment has no view, and the
                                        // update is then dropped.
                                        final View view2 = fragment.getView();
                                        if (view2 != null) {
                                            // Posting queues the update on the view's main-thread
                                            // message queue, so it runs after this click handler
                                            // returns.
                                            view2.post(new DownloadViewUpdate(fragment, filePath, task, items, videoName, 2));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    SharedState.clickCount++;
                    final InProgressFragment fragment = this.adapter.fragment;
                    if (fragment != null) {
                        InProgressDownloadBucket bucket = this.bucket;
                        bucket.getVideoName();
                        String browserUrl = bucket.getBrowserUrl();
                        if (browserUrl == null) {
                            // A missing URL becomes an empty string, so loadUrl always receives a
                            // non-null value.
                            browserUrl = "";
                        }
                        fragment.getViewModel().loadUrl(browserUrl);
                        fragment.getViewModel().showBrowser.setValue(Boolean.TRUE);
                    }
                    return;
                }
        }
    }
}
