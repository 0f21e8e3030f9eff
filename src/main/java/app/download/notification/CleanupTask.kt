package app.download.notification

import com.liulishuo.okdownload.DownloadTask
import com.teldeto.allsocial.fastsave.services.AdvanceDownloaderService

/**
 * Posted 3 s after a download completed. kind 0 (videos) drops the task from the service's list of
 * running downloads. kind 1 (every completed task) does the same, and first lets an audio part
 * (".m4a", which has no completion job of its own) report "Completed", so MergeDownloadJob can
 * mark it done for the merge with its video.
 */
class CleanupTask(
    private val notifier: DownloadNotifier,
    private val task: DownloadTask,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (kind == 1 && task.filename?.contains(".m4a") == true) {
            notifier.handleDownloadError(task, "Completed", "")
        }
        // The service stops itself once its list is empty.
        AdvanceDownloaderService.itemRemovedCallback?.invoke(task.id)
    }
}
