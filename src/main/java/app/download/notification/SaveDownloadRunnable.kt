package app.download.notification

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.teldeto.allsocial.fastsave.model.SaveVideoDataAfterCompletion
import com.teldeto.allsocial.fastsave.model.ShowSnackBarAfterCompletion
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

/**
 * Runs one second after a completed download was recorded: tells the screens that it is saved,
 * and the in-progress screen shows its snackbar for the saved name and file.
 */
class SaveDownloadRunnable(
    private val elementRef: Ref.ObjectRef<String?>,
    private val manager: DownloadNotifier,
    private val timer: BreakpointInfo,
    private val status: String,
    private val item: DownloadTask,
    private val tag: String
) : Runnable {
    override fun run() {
        EventBus.getDefault().post(SaveVideoDataAfterCompletion())
        EventBus.getDefault().post(
            ShowSnackBarAfterCompletion(item.filename, item.file?.absolutePath, "MP4_TYPE_URL", item.id)
        )
    }
}
