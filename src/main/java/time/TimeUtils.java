package time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date headers of the history and bookmark lists: every entry of one day gets the same text.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static String formatTimestamp(long timeMillis) {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date(timeMillis));
    }
}
