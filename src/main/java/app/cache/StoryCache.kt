package app.cache

import ads.PrefsHolder
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.ui.FacebookFragment
import com.google.gson.Gson
import com.teldeto.allsocial.fastsave.model.fbDownloader.ModelFacebookStory
import com.teldeto.allsocial.fastsave.model.fbDownloader.ModelStoryRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import java.io.IOException

/**
 * Reads Facebook pages with the session the Facebook login stored ("FbCookiesIdInstaDownload")
 * and the desktop user agent the login screen uses: the story strip (refresh), one page's source
 * (getPageSource, for the link screen) and the stories of one account (loadStories). onComplete
 * gets true when the strip was read and false when it was not (no login, or the read failed).
 * The strip and the stories are picked out of the page source by their JSON keys; a page without
 * them gives an empty list.
 */
class StoryCache(val context: Context, private val onComplete: (Boolean) -> Unit) {

    private val client = OkHttpClient()

    /**
     * Reloads the story strip when logged in. The accounts are stored as JSON under
     * "fbStoriesInstaDownload" (read back by PrefsHolder.getStories); onComplete runs on the main
     * thread.
     */
    fun refresh() {
        if (PrefsHolder.prefs?.getBoolean("fbLogInInstaDownload", false) != true) {
            onComplete(false)
            return
        }
        Thread {
            val done = try {
                val source = fetch("https://www.facebook.com/")
                val stories = ArrayList<ModelFacebookStory>()
                for (match in OWNER.findAll(source)) {
                    val storyId = match.groupValues[1]
                    // An account appears once per story; it is listed once.
                    if (stories.none { it.storyId == storyId }) {
                        stories.add(ModelFacebookStory(unescape(match.groupValues[2]), unescape(match.groupValues[3]), storyId))
                    }
                }
                PrefsHolder.prefs?.edit()?.putString("fbStoriesInstaDownload", Gson().toJson(stories))?.apply()
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            Handler(Looper.getMainLooper()).post { onComplete(done) }
        }.start()
    }

    /** The page's source, or null when it cannot be read. */
    suspend fun getPageSource(url: String): String? = withContext(Dispatchers.IO) {
        try {
            fetch(url)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Reads the stories of one account (blocking; run it off the main thread) and posts them to
     * EventBus as an ArrayList<ModelStoryRes> (FacebookFragment.onComplete): each video link the
     * page holds, then each picture, each file name once. A failed read posts an empty list.
     */
    fun loadStories(storyId: String) {
        val stories = ArrayList<ModelStoryRes>()
        try {
            val source = fetch("https://www.facebook.com/stories/$storyId/")
            for (match in VIDEO.findAll(source)) {
                val url = unescape(match.groupValues[1])
                val name = FacebookFragment.getFileNameFromUrl(url)
                if (stories.none { it.fileName == name }) {
                    stories.add(ModelStoryRes(url, name))
                }
            }
            for (match in IMAGE.findAll(source)) {
                val url = unescape(match.groupValues[1])
                val name = FacebookFragment.getFileNameFromUrl(url)
                if (stories.none { it.fileName == name }) {
                    stories.add(ModelStoryRes(url, name))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        EventBus.getDefault().post(stories)
    }

    private fun fetch(url: String): String {
        val request = Request.Builder().url(url)
            .header("User-Agent", USER_AGENT)
        val cookie = PrefsHolder.prefs?.getString("FbCookiesIdInstaDownload", null)
        if (cookie != null) request.header("Cookie", cookie)
        client.newCall(request.build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            return response.body?.string() ?: ""
        }
    }

    // Same unescaping as the link screen applies to the links it reads from a page.
    private fun unescape(value: String) = value.replace("\\/", "/").replace("\\u0025", "%")

    companion object {
        private const val USER_AGENT =
            "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/100.0.4896.60 Safari/537.36"
        private val OWNER =
            Regex("\"story_bucket_owner\":\\{[^{}]*?\"id\":\"(\\d+)\"[^{}]*?\"name\":\"([^\"]*)\"[^{}]*?\"profile_picture\":\\{\"uri\":\"([^\"]+)\"")
        private val VIDEO = Regex("\"browser_native_(?:hd|sd)_url\":\"([^\"]+)\"")
        private val IMAGE = Regex("\"story_card_info\".*?\"image\":\\{\"uri\":\"([^\"]+)\"")
    }
}
