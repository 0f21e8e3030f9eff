package app.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.ActionRunnable;
import app.ui.BrowserFragment;

/**
 * The browser's pull-to-refresh: kind 7 reloads the page and stops the spinner (ActionRunnable 12).
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BrowserFragment fragment;
    public final int kind;

    public RefreshListener(BrowserFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onRefresh() {
        new ActionRunnable(this.fragment, 12).run();
    }
}
