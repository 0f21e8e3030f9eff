/*
 * Fetches reels media for one media id by putting the id into the reels_media URL as the reel_ids
 * query value. It posts the item, or any caught Exception, to the view model's reelsMedia LiveData
 * as a Result.
 */
package app.instagram

import kotlinx.coroutines.CoroutineScope

class FetchReelsMediaCoroutine(private val viewModel: DownloadViewModel, private val mediaId: String, private val sessionId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetch()

    suspend fun fetch() {

        val resultLiveData = viewModel.reelsMedia

        try {
            val url = "https://i.instagram.com/api/v1/feed/reels_media/?reel_ids=${mediaId}"
            val ua = "\"Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+\""

            // The URL is built before this call, so the repository receives a full address rather
            // than the bare id.
            val item = viewModel.repository.context.fetchReelsMedia(url, sessionId ?: "", ua)

            resultLiveData.postValue(Result.success(item))
        } catch (e: Exception) {
            resultLiveData.postValue(Result.failure<Any>(e))
        }

    }
}
