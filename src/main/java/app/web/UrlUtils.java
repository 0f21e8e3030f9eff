package app.web;

/** Link text helpers for the browser. */
public final class UrlUtils {
    private UrlUtils() {
    }

    /**
     * The link without its scheme name, so that "https" can be put before it: "http://a.b" and
     * "https://a.b" both give "://a.b"; text without a scheme is returned as it is.
     */
    public static String normalize(String url) {
        if (url.startsWith("https")) {
            return url.substring(5);
        }
        if (url.startsWith("http")) {
            return url.substring(4);
        }
        return url;
    }
}
