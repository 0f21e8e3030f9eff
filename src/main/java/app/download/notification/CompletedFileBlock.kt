package app.download.notification

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import ads.DownloadUtils
import java.io.File

/**
 * Builds the preview of a finished file (the image itself, or a frame of the video) off the main
 * thread, then posts the "Download Completed" notification with it. A file without a preview gets
 * the notification's placeholder icon.
 */
class CompletedFileBlock(
    private val file: File,
    private val name: String,
    private val notifier: DownloadNotifier,
    private val id: Int
) {
    suspend fun run() {
        val preview: Bitmap? = if (name.endsWith(".jpg", true)) {
            BitmapFactory.decodeFile(file.absolutePath)
        } else {
            DownloadUtils.extractVideoThumbnail(file.absolutePath)
        }
        notifier.showCompletedNotification(id, name, preview, file)
    }
}
