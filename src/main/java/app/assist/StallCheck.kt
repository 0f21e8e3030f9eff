package app.assist

import app.download.notification.DownloadNotifier
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause

/**
 * Runs 10 s after all bytes of a task arrived. If the task is still marked running (no end came),
 * it is completed the way an ended task is.
 */
class StallCheck(
    private val notifier: DownloadNotifier,
    private val task: DownloadTask,
    private val totalBytes: Long,
    private val info: BreakpointInfo,
    private val tracker: SpeedCalculator
) : Runnable {
    override fun run() {
        if (task.getTag(0) == "RUNNING" && info.totalOffset >= totalBytes) {
            notifier.handleTaskStatus(task, EndCause.COMPLETED, tracker)
        }
    }
}
