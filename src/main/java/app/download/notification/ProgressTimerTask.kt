package app.download.notification

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import com.liulishuo.okdownload.DownloadTask
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

/**
 * Polls the network every 5 s while a download waits for it. Once a network with internet is
 * back, the timer stops and the task is enqueued again on the main thread; resumed records it so
 * a late tick does not enqueue it twice.
 */
class ProgressTimerTask(
    private val handler: Handler,
    private val notifier: DownloadNotifier,
    private val resumed: Ref.ObjectRef<Any?>,
    private val task: DownloadTask,
    private val timer: Timer
) : TimerTask() {
    override fun run() {
        val manager = notifier.service?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val isOnline = manager?.activeNetwork?.let {
            manager.getNetworkCapabilities(it)?.hasCapability(12)
        } == true
        if (isOnline && resumed.element == null) {
            resumed.element = true
            timer.cancel()
            handler.post { task.enqueue(task.listener) }
        }
    }
}
