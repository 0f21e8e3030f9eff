/*
 * Pushes pendingLinks with the current linkState into the view model, then runs StopCountdownJob
 * on the main thread.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BrowserFragment.ListRefreshJob() {
    viewModel.updateLinks(pendingLinks, viewModel.linkState)
    withContext(Dispatchers.Main) { StopCountdownJob(this@ListRefreshJob, null).invoke(this, null) }
}
