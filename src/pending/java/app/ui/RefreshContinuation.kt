package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun refreshContinuation(fragment: BrowserFragment) {
    fragment.viewModel.refreshList(fragment.pendingLinks)
    withContext(Dispatchers.Main) {
        cancelTimer(fragment)
    }
}
