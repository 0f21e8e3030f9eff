/*
 * Turns a JSON payload that describes a page's videos into GeneralVideoInfo items and appends them
 * to the browser fragment's pending links. When that list is not empty, the fragment is then asked
 * to refresh its media state. Each entry of video_url_list yields one item. Its size comes from
 * TotalSizeJob for m3u8 streams or from DownloadUtils.getRandomFileSize for direct URLs, while
 * name, thumbnail and web_url are read once from the top level and shared by every item.
 */
package app.ui

import ads.DownloadUtils
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject
import java.net.URL
import kotlin.coroutines.Continuation

class VideoInfoParser(
    private val owner: BrowserFragment,
    private val jsonString: String
) : suspend (CoroutineScope) -> Unit {

    // The form VideoListJsBridge launches.
    constructor(continuation: Continuation<*>?, owner: BrowserFragment, jsonString: String) : this(owner, jsonString)

    override suspend fun invoke(scope: CoroutineScope) = parse()

    suspend fun parse() {
        val json = JSONObject(jsonString)
        val videoUrlArray = json.getJSONArray("video_url_list")

        for (i in 0 until videoUrlArray.length()) {
            val obj = videoUrlArray.getJSONObject(i)
            // Prefers video_url and falls back to m3u8_url; if both are empty, URL("") in the size
            // step throws.
            val videoUrl = if (obj.optString("video_url").isNotEmpty())
                obj.optString("video_url")
            else
                obj.optString("m3u8_url")

            val size = if (obj.optString("m3u8_url") != "")
                coroutineScope { owner.TotalSizeJob(this, obj.optString("m3u8_url")) }
            else
                DownloadUtils.getRandomFileSize(URL(videoUrl))

            // "720p" becomes 720; a blank quality falls back to "720"
            val quality = obj.optString("quality")
                .let { q -> if (q.isNullOrBlank()) null else q }
                ?.let { q ->
                    if (q.endsWith("p"))
                        // A quality that is not numeric, such as "HD", makes toInt throw and ends
                        // the whole parse partway through the list.
                        q.substring(0, q.indexOf("p")).toInt()
                    else
                        q.toInt()
                } ?: "720"

            val webUrl = json.optString("web_url")
            val videoWebURL = if (webUrl.isEmpty()) "" else URL(webUrl).host
                .replace("www.", "")
                .replace(".com", "")

            owner.pendingLinks.add(
                GeneralVideoInfo(
                    size = size.toInt(),
                    title = json.optString("name"),
                    image = json.optString("thumbnail_url"),
                    url = videoUrl,
                    quality = quality.toString(),
                    selected = false,
                    webUrl = json.optString("web_url"),
                    videoWebURL = videoWebURL,
                    videoType = "MP4_TYPE_URL"
                )
            )
        }

        if (owner.pendingLinks.isNotEmpty())
            owner.refreshMediaState()
    }
}
