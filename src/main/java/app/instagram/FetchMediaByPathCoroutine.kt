/*
 * Runs as a suspend function that takes a CoroutineScope and fetches one media item for a path
 * through the view model's repository context. It posts the outcome to the view model's
 * mediaByPath LiveData, and any caught Exception is posted as a failed Result, so observers get
 * either the item or the error.
 */
package app.instagram

import kotlinx.coroutines.CoroutineScope

class FetchMediaByPathCoroutine(private val viewModel: DownloadViewModel, private val path: String, private val sessionId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetch()

    suspend fun fetch() {

        val resultLiveData = viewModel.mediaByPath

        try {
            // Each kind of link is requested with its own user agent
            val userAgent = when {
                // Branches are checked in order, so a path holding both "/tv/" and "reel" takes
                // this first branch.
                path.contains("/tv/") -> "Instagram 128.0.0.19.128 (Linux; Android 8.0; ANE-LX1 Build/HUAWEIANE-LX1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/65.0.3325.109 Mobile Safari/537.36"
                path.contains("reel") -> ""
                else -> "Mozilla/5.0 (Linux; U; Android 4.2.3; ko-kr; LG-L160L Build/IML74K) AppleWebkit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30"
            }

            val item = viewModel.repository.context.fetchMedia(path, sessionId ?: "", userAgent)

            // postValue allows this to run off the main thread.
            resultLiveData.postValue(Result.success(item))
        } catch (e: Exception) {
            resultLiveData.postValue(Result.failure<Any>(e))
        }

    }
}
