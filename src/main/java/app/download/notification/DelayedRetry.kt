package app.download.notification

import android.content.Context
import android.net.ConnectivityManager
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator

/**
 * Runs 500 ms after a download ended without completing. The argument order picks the case, as
 * the notifier builds it: (task, notifier, tracker) after an ERROR, (notifier, task, tracker)
 * after CANCELED.
 */
class DelayedRetry private constructor(
    private val kind: Int,
    private val notifier: DownloadNotifier,
    private val task: DownloadTask,
    private val tracker: SpeedCalculator
) : Runnable {

    constructor(task: DownloadTask, notifier: DownloadNotifier, tracker: SpeedCalculator) : this(0, notifier, task, tracker)

    constructor(notifier: DownloadNotifier, task: DownloadTask, tracker: SpeedCalculator) : this(1, notifier, task, tracker)

    override fun run() {
        if (kind == 0) {
            // With the network gone the download waits for it and resumes ("Connection error!");
            // otherwise the failure is reported and the user retries it from the list.
            val manager = notifier.service?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val isOnline = manager?.activeNetwork?.let {
                manager.getNetworkCapabilities(it)?.hasCapability(12)
            } == true
            if (!isOnline) {
                notifier.handleDownloadError(task, "Connection error!", tracker.speed())
            } else {
                notifier.handleDownloadError(task, "Error! retry again", tracker.speed())
            }
        } else {
            // A cancelled task is a paused one: the list and the notification say so.
            notifier.handleDownloadError(task, "Paused", tracker.speed())
        }
    }
}
