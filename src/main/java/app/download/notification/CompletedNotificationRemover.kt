package app.download.notification

import android.app.NotificationManager

/**
 * Removes the "Download Completed" notification (id 55555). kind 1 is posted 6 s after it is
 * shown and kept, so the next completion cancels it.
 */
class CompletedNotificationRemover(
    private val manager: NotificationManager,
    private val kind: Int
) : Runnable {
    override fun run() {
        manager.cancel(55555)
    }
}
