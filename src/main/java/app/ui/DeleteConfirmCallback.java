/*
 * Handles a yes/no answer, given as a Boolean, about one in-progress download. True removes the
 * task, item and url through the fragment with 500L as the last argument. False launches
 * HideDownloadingState for the url and leaves the task in place.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import coroutines.CoroutineLaunch;
import com.liulishuo.okdownload.DownloadTask;
import com.teldeto.allsocial.fastsave.fragment.InProgressFragment;
import com.teldeto.allsocial.fastsave.model.VideoDownloadItems;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;

public final class DeleteConfirmCallback implements Function1 {
    final InProgressFragment fragment;
    final DownloadTask task;

    final VideoDownloadItems item;
    final String url;

    public DeleteConfirmCallback(InProgressFragment inProgressFragment, DownloadTask downloadTask, VideoDownloadItems videoDownloadItems, String str) {
        this.fragment = inProgressFragment;
        this.task = downloadTask;
        this.item = videoDownloadItems;
        this.url = str;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean; a null would throw when unboxed.
        Boolean b = (Boolean) obj;
        if (b.booleanValue()) {
            this.fragment.removeDownload(this.task, this.item, this.url, 500L);
        } else {
            CoroutineLaunch.launch$default(LifecycleOwnerKt.getLifecycleScope(this.fragment), Dispatchers.getIO(), new HideDownloadingState(this.fragment, this.url, (Continuation) null), 2);
            // Sets the tag to its current value, so the task keeps the same tag object.
            this.task.setTag(this.task.getTag());
        }
        return Unit.INSTANCE;
    }
}
