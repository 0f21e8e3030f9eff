package app.ui

import app.http.HttpClientWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The text of the page (or playlist) at url, or null when it cannot be fetched. */
internal suspend fun FetchPageCoroutine(url: String, httpClient: HttpClientWrapper): String? =
    withContext(Dispatchers.IO) { httpClient.get(url) }

/** The size in bytes of the file at link (a HEAD request), or null when the server does not say. */
internal suspend fun FetchSizeCoroutine(link: String, httpClient: HttpClientWrapper): Long? =
    withContext(Dispatchers.IO) { httpClient.contentLength(link) }
