package utils;

/**
 * Names for a video quality from the label Facebook gives it in a DASH manifest ("720p",
 * "1080p60", "HD", "SD").
 */
public final class QualityLabelUtils {
    private QualityLabelUtils() {
    }

    /**
     * The height the label starts with ("720p" gives "720", "1080p60" gives "1080"); a label
     * without one is returned as it is, and a missing label counts as "SD".
     */
    public static String getQualityCode(String label) {
        if (label == null || label.isEmpty()) {
            return "SD";
        }
        int end = 0;
        while (end < label.length() && Character.isDigit(label.charAt(end))) {
            end++;
        }
        return end > 0 ? label.substring(0, end) : label;
    }

    /** The label as shown to the user: the height with its "p" ("720p"), or the label itself. */
    public static String getQualityName(String label) {
        String code = getQualityCode(label);
        return code.isEmpty() || !Character.isDigit(code.charAt(0)) ? code : code + "p";
    }
}
