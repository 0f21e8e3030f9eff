package logging;

import android.util.Log;

/**
 * Small string and log helpers: a caught exception is logged as an error under the caller's tag,
 * its message appended to the caller's prefix ("getSourceCodeWeb: " + message).
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void logError(Throwable e, StringBuilder prefix, String tag) {
        prefix.append(e.getMessage());
        Log.e(tag, prefix.toString());
    }

    public static void logException(Throwable e, StringBuilder prefix, String tag) {
        logError(e, prefix, tag);
    }

    public static void log(Throwable e, StringBuilder prefix, String tag) {
        logError(e, prefix, tag);
    }

    /**
     * The builder's text followed by first and second: ("a/", "clip", ".mp4") gives "a/clip.mp4".
     */
    public static String concat(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String buildFileName(StringBuilder builder, String name, String extension) {
        return concat(builder, name, extension);
    }

    public static String appendPath(StringBuilder builder, String name, String extension) {
        return concat(builder, name, extension);
    }
}
