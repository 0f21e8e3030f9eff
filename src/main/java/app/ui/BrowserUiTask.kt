package app.ui

import kotlinx.coroutines.CoroutineScope

/** Main-thread step before a page's media is looked up: the browser shows that it is loading. */
class BrowserUiTask(private val fragment: BrowserFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.setLoadingState(true)
    }
}
