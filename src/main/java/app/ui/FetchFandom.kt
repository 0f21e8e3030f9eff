package app.ui

import app.http.HttpClientWrapper
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.teldeto.allsocial.fastsave.model.Fandom

/**
 * Blocking: the JW Player media data at url (a Fandom video), or null when it cannot be fetched
 * or read. Call it off the main thread.
 */
internal fun fetchFandom(url: String): Fandom? {
    val json = HttpClientWrapper().get(url) ?: return null
    return try {
        Gson().fromJson(json, Fandom::class.java)
    } catch (e: JsonSyntaxException) {
        null
    }
}
