package app.ui

import app.http.HttpClientWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

internal suspend fun BrowserFragment.TotalSizeJob(scope: kotlinx.coroutines.CoroutineScope, url: String): Long {
        val httpClient = HttpClientWrapper()
        
        // A null page returns 0 before any size request is made.
        val content = withContext(Dispatchers.IO) {
            FetchPageCoroutine(url, httpClient)
        } ?: return 0L

        // Skip playlist tags and blank lines; relative entries are resolved against the playlist URL
        val streamLinks = content.lines()
            .filterNot { it.startsWith("#") || it.isBlank() }
            .map { if (it.startsWith("http")) it else "${url.substringBeforeLast("/")}/$it" }

        // A link whose size is unknown adds 0, so it lowers the total instead of failing it.
        val totalSize = streamLinks.map { streamUrl ->
            scope.async {
                LinkSizeJob(httpClient, streamUrl)
            }
        }.awaitAll().sum()

        return totalSize
    }
