/*
 * Fetches fandom playlist data for a URL and turns each MP4 source of the first playlist item into
 * a GeneralVideoInfo added to the BrowserFragment's pendingLinks. The object is itself a
 * suspending function of a CoroutineScope, and invoke just runs load. A failed fetch, a missing
 * activity or an item without sources ends with setLoadingState(false). Otherwise the loop ends
 * with refreshMediaState, even when no source was MP4.
 */
package app.ui

import ads.DownloadUtils
import com.teldeto.allsocial.fastsave.model.Fandom
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.ErrorLogger
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class FandomLinkLoader (private val fragment: BrowserFragment, private val url: String) : suspend (CoroutineScope) -> Unit {

    // The form SearchRunnable launches.
    constructor(continuation: Continuation<*>?, fragment: BrowserFragment, url: String) : this(fragment, url)

    /**
     * Lets the loader be passed wherever a suspend function taking a CoroutineScope is expected.
     */
    override suspend fun invoke(scope: CoroutineScope) = load()


    suspend fun load() {
        // Resumes with null when fetching the fandom data fails
        val fandom: Fandom? = suspendCancellableCoroutine { continuation ->
            val result = try {
                // fetchFandom runs inside the block on the calling thread, and resume is called
                // before the block returns, so load continues at once with the value or null.
                fetchFandom(url)
            } catch (e: Exception) {
                ErrorLogger.logError(e, StringBuilder("getFandomVideoLink: "), "ParseUrlKt__")
                null
            }
            continuation.resume(result)
        }
        // A null result clears the loading state and ends here.
        if (fandom == null) {
            fragment.setLoadingState(false)
            return
        }
        val activity = fragment.activity

        if (activity == null) {
            fragment.setLoadingState(false)
            return
        }
        val playlist = fandom.playlist
        val playlistItem = playlist?.getOrNull(0)
        val sourceItems = playlistItem?.sources

        // Only the first playlist item is read. Example: sources of type video/mp4 at height 720,
        // then another type, then video/mp4 at 360 add two links, with qualities "720" and "360"
        // and names built from the title plus that quality.
        if(playlistItem != null && sourceItems != null && sourceItems.isNotEmpty()) {
            var i = 0
            while (true) {
                if (i >= sourceItems.size) {
                    fragment.refreshMediaState()
                    break
                }
                val type = sourceItems[i]?.type

                if (type == "video/mp4") {
                    val sourceItem = sourceItems[i]
                    val quality = sourceItem.height.toString()
                    // The quality is the source height as text, and it is used for both the size
                    // estimate and the file name.
                    val estimatedFileSize = DownloadUtils.getEstimatedFileSize(URL(sourceItem.file), quality)
                    val sanitizeFileName = DownloadUtils.sanitizeFileName(playlistItem.title + quality)
                    val image = playlistItem.image

                    val binding = fragment.binding
                    val urlInput = binding?.urlBar?.input?.text.toString()
                    val mediaInfo: GeneralVideoInfo = GeneralVideoInfo(
                        estimatedFileSize,
                        sanitizeFileName,
                        image,
                        sourceItem.file,
                        quality,
                        false,
                        null,
                        null,
                        "MP4_TYPE_URL",
                        urlInput,
                        "fandom"
                    )
                    val list = fragment.pendingLinks
                    list.add(mediaInfo)
                }
                i++
            }
        } else {
            fragment.setLoadingState(false)
        }
    }

}
