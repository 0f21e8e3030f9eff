package app.download.ui

import ads.DownloadUtils
import android.os.Handler
import android.os.Looper
import com.teldeto.allsocial.fastsave.model.twitterGraph.VideoStream
import kotlinx.coroutines.CoroutineScope
import java.net.URL

/**
 * Measures the size of each video stream the post preview sheet lists (a HEAD request per stream,
 * DownloadUtils.getContentLength) and then redraws the sheet's video rows, which show a size once
 * it is known.
 */
class VideoStreamBlock(
    private val videoStreams: List<VideoStream>,
    private val dialog: DownloadDialog,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (stream in videoStreams) {
            val url = stream.url ?: continue
            try {
                stream.length = DownloadUtils.getContentLength(URL(url)).toLong()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        Handler(Looper.getMainLooper()).post { dialog.videoAdapter.notifyDataSetChanged() }
    }
}
