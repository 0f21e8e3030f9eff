package text;

/**
 * Starts a path as a StringBuilder so callers can append the file name to it.
 */
public final class PathBuilder {
    private PathBuilder() {
    }

    /**
     * Returns a builder holding dir directly followed by prefix, e.g. ("/cache", "/story_") gives
     * "/cache/story_".
     */
    public static StringBuilder buildPath(String dir, String prefix) {
        StringBuilder builder = new StringBuilder();
        builder.append(dir);
        builder.append(prefix);
        return builder;
    }
}
