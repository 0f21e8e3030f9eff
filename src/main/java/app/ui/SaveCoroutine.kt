package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ActionRunnable 7: saves the browser's pending links as one download list, then ends the
 * loading state on the main thread (CancelPendingJob).
 */
internal suspend fun SaveCoroutine(fragment: BrowserFragment) {
    fragment.viewModel.saveVideoList(fragment.pendingLinks)
    withContext(Dispatchers.Main) {
        CancelPendingJob(fragment, null).invoke(this, null)
    }
}
