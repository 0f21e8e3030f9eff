/*
 * Runnable for BrowserFragment whose mode is set by the constructor: (query, fragment, url) gives
 * mode 0 and (query, url, fragment) gives mode 1. Mode 0 sends a media request unless the query
 * equals the static lastRequest. Mode 1 joins query and url into a title and clears pendingLinks.
 * It then launches FandomLinkLoader on the IO dispatcher in the fragment's lifecycle scope.
 */
package app.ui;

public final class SearchRunnable implements Runnable {
    public final int mode;
    public final String query;
    public final String url;
    public final BrowserFragment viewModel;

    public SearchRunnable(String query, BrowserFragment viewModel, String url) {
        this.mode = 0;
        this.query = query;
        this.viewModel = viewModel;
        this.url = url;
    }

    public SearchRunnable(String query, String url, BrowserFragment viewModel) {
        this.mode = 1;
        this.query = query;
        this.url = url;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                String str2 = BrowserFragment.lastRequest;
                String queryTitle = this.query;
                // The static lastRequest holds the last query sent. A repeated query sends no new
                // request and only schedules hiding the loader, and only when links are pending.
                if (!str2.equals(queryTitle)) {
                    BrowserFragment browserFragment = this.viewModel;
                    browserFragment.getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(queryTitle, "str");
                    // lastRequest is set before the request is sent. A second run with the same
                    // query while the first is still pending is therefore treated as a repeat.
                    BrowserFragment.lastRequest = queryTitle;
                    browserFragment.setProgressVisible(true);
                    String str3 = BrowserFragment.lastRequest;
                    // str3 holds the lastRequest just assigned, so requestMedia receives the query
                    // as both its second and third arguments.
                    browserFragment.requestMedia(this.url, str3, queryTitle);
                } else if (this.viewModel.pendingLinks.size() > 0) {
                    this.viewModel.hideLoadingAfter(10L);
                }
                return;
            default:
                // Query "a" and url "b" give the title "ab"; no separator is added.
                String title = this.query.concat(this.url);
                BrowserFragment browserFragment2 = this.viewModel;
                browserFragment2.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "<set-?>");
                browserFragment2.setLoadingState(true);
                browserFragment2.pendingLinks.clear();
                // The loader runs in the fragment's lifecycle scope, so it is cancelled when that
                // lifecycle is destroyed.
                coroutines.CoroutineLaunch.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(browserFragment2), kotlinx.coroutines.Dispatchers.getIO(), new FandomLinkLoader(null, browserFragment2, title), 2);
                return;
        }
    }
}
