package app.ui

import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import kotlin.coroutines.resume

/**
 * ActionRunnable 13: a Threads page has had time to load its posts. Its HTML is read from the
 * web view and searched for media (parseThreadsPage).
 */
internal suspend fun RefreshCoroutine(fragment: BrowserFragment) {
    val webView = fragment.binding?.webView ?: return
    val json: String? = suspendCancellableCoroutine { continuation ->
        webView.evaluateJavascript("(function(){return window.document.body.outerHTML})();") {
            continuation.resume(it)
        }
    }
    // The script's result comes back JSON-encoded; a page without a body gives "null".
    if (json == null || json == "null") {
        fragment.setLoadingState(false)
        return
    }
    fragment.parseThreadsPage(JSONArray("[$json]").getString(0))
}
