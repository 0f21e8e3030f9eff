package app.http

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The requests the browser makes for the media it finds: a page's text (GET) and a file's size
 * (HEAD), over HttpURLConnection. One instance serves all the requests of one lookup.
 */
class HttpClientWrapper {

    /** The body of url as text, or null when the request fails. */
    fun get(url: String): String? {
        return try {
            val connection = open(url)
            try {
                if (connection.responseCode !in 200..299) null
                else connection.inputStream.bufferedReader().use { it.readText() }
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            null
        }
    }

    /** The Content-Length of url, or null when the request fails or the server gives none. */
    fun contentLength(url: String): Long? {
        return try {
            val connection = open(url)
            try {
                connection.requestMethod = "HEAD"
                connection.contentLengthLong.takeIf { it >= 0 }
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            null
        }
    }

    private fun open(url: String): HttpURLConnection {
        val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
        connection.connectTimeout = TIMEOUT_MS
        connection.readTimeout = TIMEOUT_MS
        return connection
    }

    private companion object {
        const val TIMEOUT_MS = 15000
    }
}
