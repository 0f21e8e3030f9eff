package app.download.ui

import ads.DownloadUtils
import android.widget.ImageView
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * A download sheet (DownloadSheet or DownloadOptionsSheet) shows a video that came without a
 * web preview: a frame of the video at videoLink becomes its thumbnail. Runs off the main thread;
 * the image is set on the main thread, if the sheet still has its view.
 */
class ThumbnailCoroutine(private val videoLink: String?, private val sheet: Fragment) : suspend (CoroutineScope) -> Unit {

    // The form the sheets' Java callbacks launch.
    constructor(videoLink: String?, sheet: Fragment, continuation: Continuation<*>?) : this(videoLink, sheet)

    override suspend fun invoke(scope: CoroutineScope) {
        val frame = videoLink?.let { DownloadUtils.extractVideoThumbnail(it) } ?: return
        withContext(Dispatchers.Main) {
            val binding = when (sheet) {
                is DownloadSheet -> sheet.binding
                is DownloadOptionsSheet -> sheet.binding
                else -> null
            }
            (binding?.thumbnail as? ImageView)?.setImageBitmap(frame)
        }
    }
}
