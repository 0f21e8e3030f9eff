package app.shared;

/**
 * When the browser last handled a video list from a page script (VideoListJsBridge); results
 * within a second of it are dropped.
 */
public final class FetchThrottle {
    public static long lastFetchTime;

    private FetchThrottle() {
    }
}
