/*
 * Fetches one link's size on the IO dispatcher through FetchSizeCoroutine, reporting 0 when it
 * returns null.
 */
package app.ui

import app.http.HttpClientWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BrowserFragment.LinkSizeJob(httpClient: HttpClientWrapper, link: String): Long {
        return withContext(Dispatchers.IO) {
            FetchSizeCoroutine(link, httpClient) ?: 0L
        }
    }
