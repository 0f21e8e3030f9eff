package app.download.ui

import ads.DownloadUtils
import android.os.Handler
import android.os.Looper
import com.teldeto.allsocial.fastsave.model.twitterGraph.ImageStream
import kotlinx.coroutines.CoroutineScope
import java.net.URL

/**
 * Turns the post's picture URLs into the post preview sheet's picture rows: each URL with its
 * size (a HEAD request, DownloadUtils.getContentLength) goes into the sheet's images list, which
 * is then handed to the picture adapter.
 */
class ImageListBlock(
    private val imageList: List<String>,
    private val dialog: DownloadDialog,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val streams = ArrayList<ImageStream>()
        for (url in imageList) {
            var length = 0L
            try {
                length = DownloadUtils.getContentLength(URL(url)).toLong()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            streams.add(ImageStream(url, length))
        }
        Handler(Looper.getMainLooper()).post {
            // images is the list the sheet submitted while empty: the adapter reads it as it is,
            // so it is told of the change (a new list would diff against the filled images).
            dialog.images.clear()
            dialog.images.addAll(streams)
            dialog.imageAdapter.notifyDataSetChanged()
        }
    }
}
