package app.ui

import androidx.appcompat.widget.AppCompatEditText
import app.http.HttpClientWrapper
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo
import kotlinx.coroutines.coroutineScope
import org.json.JSONException
import org.json.JSONObject

/**
 * A Dailymotion video's HLS playlist was requested (its URL is in fragment.sourceHtml). Its size is
 * the sum of its streams (TotalSizeJob); the title and preview come from the video's metadata
 * (metadataUrl) when that was requested first, else title is used. The video becomes the page's
 * only entry.
 */
internal suspend fun DailymotionFetchCoroutine(fragment: BrowserFragment, metadataUrl: String, title: String) {
    val playlistUrl = fragment.sourceHtml ?: return
    var name = title
    var thumbnail: String? = null
    if (metadataUrl.isNotEmpty()) {
        val metadata = FetchPageCoroutine(metadataUrl, HttpClientWrapper())
        if (metadata != null) {
            try {
                val json = JSONObject(metadata)
                name = json.optString("title", title).ifEmpty { title }
                // The largest preview is listed last.
                val posters = json.optJSONObject("posters")
                thumbnail = posters?.keys()?.asSequence()?.lastOrNull()?.let { posters.optString(it) }
            } catch (e: JSONException) {
                // Not metadata after all: the given title stays.
            }
        }
    }
    val size = coroutineScope { fragment.TotalSizeJob(this, playlistUrl) }
    val pageUrl = fragment.binding?.let { (it.searchField.editText as AppCompatEditText).text }.toString()
    fragment.pendingLinks.clear()
    fragment.pendingLinks.add(
        GeneralVideoInfo(size.toInt(), name, thumbnail, playlistUrl, "720", false, null, null, "MP4_TYPE_URL", pageUrl, "Dailymotion")
    )
    fragment.refreshMediaState()
    fragment.setLoadingState(false)
}
