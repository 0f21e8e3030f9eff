/*
 * Scans an IMDb video page for MP4 files and appends one entry per file to the browser screen's
 * media list. invoke fetches the page text, reads the JSON in its __NEXT_DATA__ script, and uses
 * findArray to reach the first "playbackURLs" array. Each entry gets its link, a quality, a size
 * from DownloadUtils and the search field's text. If nothing usable is found, loading only ends.
 * Otherwise the media state is refreshed before loading ends.
 */
package app.ui

import ads.DownloadUtils
import androidx.appcompat.widget.AppCompatEditText
import app.http.HttpClientWrapper
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.jsoup.Jsoup
import java.net.MalformedURLException
import java.net.URL
import kotlin.coroutines.Continuation

/**
 * An IMDb video page (ActionRunnable2 0): the page's data (its __NEXT_DATA__ script) lists the
 * video's files under "playbackURLs"; each MP4 file becomes an entry of the page, named after its
 * quality ("1080p").
 */
class FetchPinterestCoroutine(private val fragment: BrowserFragment, private val url: String) : suspend (CoroutineScope) -> Unit {

    /**
     * The continuation is ignored; this form only forwards fragment and url.
     */
    constructor(continuation: Continuation<*>?, fragment: BrowserFragment, url: String) : this(fragment, url)

    override suspend fun invoke(scope: CoroutineScope) {
        val html = FetchPageCoroutine(url, HttpClientWrapper())
        val data = html?.let { Jsoup.parse(it).selectFirst("script#__NEXT_DATA__")?.data() }
        val playbackUrls = try {
            data?.let { findArray(JSONObject(it), "playbackURLs") }
        } catch (e: JSONException) {
            null
        }
        // A missing page, a missing script and unreadable JSON all end here, so no entries are
        // added and the list is not refreshed.
        if (playbackUrls == null) {
            fragment.setLoadingState(false)
            return
        }
        // With no binding this becomes the text "null", because of toString on a null value.
        val pageUrl = fragment.binding?.let { (it.searchField.editText as AppCompatEditText).text }.toString()
        // Taken once, so all entries of one page share the stamp and their names differ only by
        // quality.
        val now = System.currentTimeMillis()
        for (i in 0 until playbackUrls.length()) {
            val item = playbackUrls.optJSONObject(i) ?: continue
            val link = item.optString("url")
            val mimeType = item.optString("videoMimeType", item.optString("mimeType"))
            if (link.isEmpty() || !mimeType.contains("mp4", true)) continue
            // "1080p" gives quality "1080"; an entry without a label counts as 720.
            val label = item.optJSONObject("displayName")?.optString("value").orEmpty()
            // A "4K" label fails the digit check and also falls back to "720".
            val quality = label.removeSuffix("p").takeIf { q -> q.isNotEmpty() && q.all { it.isDigit() } } ?: "720"
            val size = try {
                DownloadUtils.getRandomFileSize(URL(link))
            } catch (e: MalformedURLException) {
                // A link that is not a valid URL skips only its own entry; the loop goes on.
                continue
            }
            fragment.mediaItems.add(
                GeneralVideoInfo(size, "IMDb-" + now + "_" + quality, null, link, quality, false, null, null, "MP4_TYPE_URL", pageUrl, "IMDb")
            )
        }
        fragment.refreshMediaState()
        fragment.setLoadingState(false)
    }

    // The first array under the given key, searched depth first.
    private fun findArray(value: Any?, key: String): JSONArray? {
        // Strings, numbers and null have no children, so they fall through to null.
        when (value) {
            is JSONObject -> {
                (value.opt(key) as? JSONArray)?.let { return it }
                for (name in value.keys()) {
                    findArray(value.opt(name), key)?.let { return it }
                }
            }
            is JSONArray -> for (i in 0 until value.length()) {
                findArray(value.opt(i), key)?.let { return it }
            }
        }
        return null
    }
}
