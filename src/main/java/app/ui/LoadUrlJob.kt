/*
 * Turns a direct 9GAG video link into the browser screen's pending download. The URL is sized
 * through DownloadUtils, and the previous pending links are dropped. They are replaced by one MP4
 * entry labelled "720" and tied to the search field's text. Then the media state is refreshed and
 * loading ends.
 */
package app.ui

import ads.DownloadUtils
import androidx.appcompat.widget.AppCompatEditText
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo
import kotlinx.coroutines.CoroutineScope
import java.net.MalformedURLException
import java.net.URL
import kotlin.coroutines.Continuation

/**
 * A 9GAG post's video file was requested (ActionRunnable2 3): it becomes the page's only entry,
 * sized by a HEAD request.
 */
class LoadUrlJob(private val fragment: BrowserFragment, private val url: String) : suspend (CoroutineScope) -> Unit {

    constructor(continuation: Continuation<*>?, fragment: BrowserFragment, url: String) : this(fragment, url)

    override suspend fun invoke(scope: CoroutineScope) {
        val size = try {
            DownloadUtils.getRandomFileSize(URL(url))
        } catch (e: MalformedURLException) {
            // A malformed link only ends loading and leaves the previous pending links in place.
            fragment.setLoadingState(false)
            return
        }
        val pageUrl = fragment.binding?.let { (it.searchField.editText as AppCompatEditText).text }.toString()
        fragment.pendingLinks.clear()
        fragment.pendingLinks.add(
            GeneralVideoInfo(size, "9GAG-" + System.currentTimeMillis(), null, url, "720", false, null, null, "MP4_TYPE_URL", pageUrl, "9gag")
        )
        fragment.refreshMediaState()
        fragment.setLoadingState(false)
    }
}
