package app.download.ui;

/**
 * Posted by the tabs sheet's new-tab button (kind 1) once the new Home tab is asked for: the
 * sheet closes; the browser follows the new selected tab (MainFragmentCallbacks 3).
 */
public final class ShareItem implements Runnable {
    public final DownloadSheetFragment fragment;
    public final int kind;

    public ShareItem(DownloadSheetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.fragment.isAdded()) {
            this.fragment.dismiss();
        }
    }
}
