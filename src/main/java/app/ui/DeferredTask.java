package app.ui;

/**
 * Work VideoListFragment posts for later, picked by kind. Kind 0 runs after the videos were moved
 * into the private folder: the list goes back to the private folder (showPrivateCard).
 */
public final class DeferredTask implements Runnable {
    public final VideoListFragment fragment;
    public final int kind;

    public DeferredTask(VideoListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                this.fragment.showPrivateCard();
                return;
        }
    }
}
