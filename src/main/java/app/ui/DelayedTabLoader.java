package app.ui;

/**
 * A delayed step of the search screen's tab handling; kind picks it. Kind 0: the tab the screen
 * was asked to open while the tab state was busy is asked for again. Kinds 2 and 3: the tabs and
 * history are reloaded after the screen changed (a tab was loaded, or a query was sent while tabs
 * or a web view were showing).
 */
public final class DelayedTabLoader implements Runnable {
    public final SearchFragment fragment;
    public final int kind;

    public DelayedTabLoader(SearchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (!fragment.isAdded()) {
            return;
        }
        switch (kind) {
            case 0:
                fragment.getViewModel().selectedTab.setValue(fragment.getViewModel().selectedTab.getValue());
                break;
            default:
                fragment.getViewModel().refresh();
                break;
        }
    }
}
