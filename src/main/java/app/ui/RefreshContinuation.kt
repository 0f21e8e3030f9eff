/*
 * Saves the fragment's pending links through the view model, then invokes CancelPendingJob on the
 * main dispatcher.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun refreshContinuation(fragment: BrowserFragment) {
    fragment.viewModel.saveVideoList(fragment.pendingLinks)
    withContext(Dispatchers.Main) {
        CancelPendingJob(fragment, null).invoke(this, null)
    }
}
