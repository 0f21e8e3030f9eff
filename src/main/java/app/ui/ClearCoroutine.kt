package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ActionRunnable 8: saves the browser's pending links as one download list and empties the
 * pending list, so the next page starts with none.
 */
internal suspend fun ClearCoroutine(fragment: BrowserFragment) {
    fragment.viewModel.saveVideoList(fragment.pendingLinks)
    withContext(Dispatchers.Main) {
        fragment.pendingLinks.clear()
    }
}
