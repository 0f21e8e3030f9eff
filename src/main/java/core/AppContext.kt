package core

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.teldeto.allsocial.fastsave.model.ModelFullDetail
import com.teldeto.allsocial.fastsave.model.ModelStory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * The application context the repository works with, and the Instagram requests made in it: each
 * sends the session cookie and the given user agent (none when empty) and parses the JSON reply.
 * A failed request throws; the callers turn that into a failure Result.
 */
class AppContext(@JvmField val context: Context) {
    private val client = OkHttpClient()

    suspend fun fetchMedia(path: String, sessionId: String, userAgent: String): JsonObject =
        JsonParser.parseString(get(path, sessionId, userAgent)).asJsonObject

    suspend fun fetchStoryTray(url: String, sessionId: String, userAgent: String): ModelStory =
        Gson().fromJson(get(url, sessionId, userAgent), ModelStory::class.java)

    suspend fun fetchReelsMedia(url: String, sessionId: String, userAgent: String): ModelFullDetail =
        Gson().fromJson(get(url, sessionId, userAgent), ModelFullDetail::class.java)

    private suspend fun get(url: String, cookie: String, userAgent: String): String =
        withContext(Dispatchers.IO) {
            val request = Request.Builder().url(url).header("Cookie", cookie)
            if (userAgent.isNotEmpty()) request.header("User-Agent", userAgent)
            client.newCall(request.build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP " + response.code + " for " + url)
                response.body!!.string()
            }
        }
}
