/*
 * Fetches the story tray from a fixed reels_tray endpoint and needs only the session id. It posts
 * a successful Result with the item, or a failed Result with any caught Exception, to the view
 * model's storyTray LiveData.
 */
package app.instagram

import kotlinx.coroutines.CoroutineScope

class FetchStoryTrayCoroutine(private val viewModel: DownloadViewModel, private val sessionId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetch()

    suspend fun fetch() {
        val resultLiveData = viewModel.storyTray

        try {
            val url = "https://i.instagram.com/api/v1/feed/reels_tray/"
            val ua = "\"Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+\""

            val item = viewModel.repository.context.fetchStoryTray(url, sessionId ?: "", ua)

            resultLiveData.postValue(Result.success(item))
        } catch (e: Exception) {
            resultLiveData.postValue(Result.failure<Any>(e))
        }

    }
}
