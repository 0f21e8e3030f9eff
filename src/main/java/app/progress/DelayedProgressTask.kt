package app.progress

import app.download.notification.DownloadNotifier
import com.liulishuo.okdownload.DownloadTask

/**
 * Stall watchdog queued 9 s after each progress callback (kind 1). When the task is still marked
 * running but has not received a byte since that callback, it is cancelled; the notifier then
 * shows it as paused, and it can be resumed from the list.
 */
class DelayedProgressTask(
    private val notifier: DownloadNotifier,
    private val task: DownloadTask,
    private val bytes: Long,
    private val kind: Int
) : Runnable {
    override fun run() {
        val info = task.info ?: return
        if (task.getTag(0) == "RUNNING" && info.totalOffset == bytes && bytes < info.totalLength) {
            task.cancel()
        }
    }
}
