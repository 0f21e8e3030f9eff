/*
 * Builds a single downloadable video entry for a LinkedIn link and shows it in the fragment's
 * list. It first awaits BrowserUiTask on the main dispatcher. It then replaces the list contents
 * with an entry whose size is queried from the link and whose name comes from the current time,
 * and refreshes the list.
 */
package app.ui

import ads.DownloadUtils
import androidx.appcompat.widget.AppCompatEditText
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL
import kotlin.coroutines.Continuation

// Replaces the fragment's video list with a single 640p entry for the given link
class LinkedInFetchCoroutine(
    val viewModel: BrowserFragment,
    val link: String,
) : suspend (CoroutineScope) -> Unit {

    // The form ActionRunnable2 launches.
    constructor(continuation: Continuation<*>?, viewModel: BrowserFragment, link: String) : this(viewModel, link)

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main, BrowserUiTask(viewModel))
        viewModel.videoInfoList.clear()
        val fileSize = DownloadUtils.getFileSize(URL(link))
        val fileName = "LinkedIn-" + System.currentTimeMillis() + "_640"
        // When binding is null, let yields null and toString turns it into the text "null", which
        // becomes the title.
        val title = viewModel.binding?.let { (it.searchLayout.searchInput as AppCompatEditText).text }.toString()
        viewModel.videoInfoList.add(
            GeneralVideoInfo(fileSize, fileName, null, link, "640", false, null, null, "MP4_TYPE_URL", title, "Linkedin", null)
        )
        viewModel.refreshVideoList()
    }
}
