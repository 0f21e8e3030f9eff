/*
 * Maps the client's tweetModel to a Post on the IO dispatcher, then posts a ShowPostDialogRunnable
 * to the host activity's UI thread. It uses mode 0 when status is 0 and video streams exist,
 * otherwise mode 1 when type is 2, 0, 1 or 5 and images exist. In any other case nothing is shown.
 */
package app.ui

import android.app.Activity
import com.teldeto.allsocial.fastsave.model.twitterGraph.Post
import com.teldeto.allsocial.fastsave.xTwitter.api.TwitterApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

 class TwitterFetchCoroutine(
    private val fragment: FragmentHost,
    private val url: String?,
    private val client: TwitterApi,
    private val activity: Activity
) {

    suspend fun fetch() {
        val url = url ?: ""
        val tweetModel = client.tweetModel

        val post: Post = withContext(Dispatchers.IO, TweetPostMapper(fragment, url, tweetModel, null) as suspend CoroutineScope.() -> Post)

        // ---------- VIDEO ----------
        if (post.status == 0 && post.videoStreams.isNotEmpty()) {
            fragment.requireActivity().runOnUiThread(ShowPostDialogRunnable(fragment, post, activity, 0))
        } else {
            // ---------- IMAGE ----------
            val imageTypes = listOf(2, 0, 1, 5)

            // A post with status 0 but no video streams falls through to this image check.
            if (imageTypes.contains(post.type) && post.imageList.isNotEmpty()) {
                fragment.requireActivity().runOnUiThread(ShowPostDialogRunnable(fragment, post, activity, 1))
            }
        }
    }
}
