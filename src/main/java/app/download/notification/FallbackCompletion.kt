package app.download.notification

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator

/**
 * Runs once a download has ended as COMPLETED and its file has its final name: the task's
 * notification turns into the "Download Completed" one, then the "Completed" status goes the way
 * every status goes (event, history, MergeDownloadJob). The notifier starts it for videos
 * (ListFragment in the first commit), images (ImageCompletion), mp3 files (ProgressDialogHolder)
 * and any other name; all four do the same, so they are this one class.
 */
class FallbackCompletion(
    private val notifier: DownloadNotifier,
    private val task: DownloadTask,
    private val tracker: SpeedCalculator
) {
    suspend fun run() {
        val info = task.info ?: return
        val name = task.filename ?: return
        val total = info.totalLength
        notifier.showDownloadNotification(total, total, "Completed", task.id, name, 6, tracker.speed(), total, total / 4)
        notifier.handleDownloadError(task, "Completed", tracker.speed())
    }
}
