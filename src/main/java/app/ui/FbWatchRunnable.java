package app.ui;

/**
 * A Facebook watch page's video (its DASH manifest): handled as FbVideoRunnable does.
 */
public final class FbWatchRunnable implements Runnable {
    public final String videoId;
    public final BrowserFragment fragment;
    public final String manifest;

    public FbWatchRunnable(String videoId, BrowserFragment fragment, String manifest) {
        this.videoId = videoId;
        this.fragment = fragment;
        this.manifest = manifest;
    }

    @Override
    public final void run() {
        new FbVideoRunnable(this.fragment, this.videoId, this.manifest, "").run();
    }
}
