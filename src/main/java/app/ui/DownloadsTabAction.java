package app.ui;

/**
 * Posted when a tab of the downloads screen is chosen (kind 0): the progress icon is brought in
 * line with the running downloads once the page has switched.
 */
public final class DownloadsTabAction implements Runnable {
    public final DownloadsTabFragment fragment;
    public final int kind;

    public DownloadsTabAction(DownloadsTabFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.fragment.isAdded()) {
            this.fragment.updateProgressIndicator();
        }
    }
}
