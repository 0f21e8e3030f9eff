package common;

import app.ui.HomeFragmentCallback;
import app.ui.SearchFragment;

/**
 * A search-screen update posted to the view's queue; kind picks it. Kind 11: the loaded history
 * list is shown under the search box (HomeFragmentCallback's history branch).
 */
public final class HistoryUpdateRunnable implements Runnable {
    public final int kind;
    public final SearchFragment fragment;
    public final Object value;

    public HistoryUpdateRunnable(int kind, SearchFragment fragment, Object value) {
        this.kind = kind;
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                new HomeFragmentCallback(fragment, 22).invoke(value);
                break;
        }
    }
}
