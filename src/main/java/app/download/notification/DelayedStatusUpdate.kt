package app.download.notification

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.teldeto.allsocial.fastsave.model.VideoDownloadItems
import org.greenrobot.eventbus.EventBus

/**
 * Shows a stopped download as paused. kind 0 (the task was paused) also publishes the "Paused"
 * status and stores it in the history; kind 1 (the network is gone) only updates the
 * notification, because the caller has already published "NoInternet".
 */
class DelayedStatusUpdate(
    private val info: BreakpointInfo,
    private val notifier: DownloadNotifier,
    private val task: DownloadTask,
    private val speed: String,
    private val kind: Int
) : Runnable {
    override fun run() {
        val name = task.filename ?: return
        val downloaded = info.totalOffset
        val total = info.totalLength
        notifier.showDownloadNotification(downloaded, total, "Paused", task.id, name, 6, speed, downloaded, total / 4)
        if (kind == 0) {
            EventBus.getDefault().post(
                VideoDownloadItems(task, task.id, downloaded, total, "MP4_TYPE_URL", "Paused", null, null)
            )
            if (total > 0L) {
                notifier.historyRepository.saveVideoDownload(
                    downloaded,
                    name.substringBeforeLast(".", name),
                    "Paused",
                    task.file?.absolutePath ?: ""
                )
            }
        }
    }
}
