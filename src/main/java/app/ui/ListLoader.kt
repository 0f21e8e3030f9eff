/*
 * Pushes the parent fragment's pending links into its view model together with the current link
 * state, then runs CancelPendingJob for the parent on the main dispatcher.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ListLoader(private val parent: BrowserFragment) {

    suspend operator fun invoke() {
        val viewModel = parent.viewModel
        viewModel.updateLinks(parent.pendingLinks, viewModel.linkState)
        withContext(Dispatchers.Main) {
            CancelPendingJob(parent, null).invoke(this, null)
        }
    }
}
