package app.links

/**
 * Decides what the browser's floating download button does on a page (GeneralWebViewClient's
 * doUpdateVisitedHistory): 110 hides it, 104 shows it and fetches the page's videos, 103 shows it
 * (the page's video is picked up from its resources), 114 shows it inactive. 0 leaves the button
 * to the site lists of the caller.
 */
object UrlInterceptor {

    @JvmStatic
    fun resolveAction(url: String, videoLink: String, pageText: String): Int {
        return when {
            // YouTube cannot be downloaded (the browser shows its notice instead); Instagram pages
            // get a download button on each post.
            url.contains("youtube.com") || url.contains("instagram.com") -> 110
            url.startsWith("https://www.imdb.com/video/") -> 104
            url.contains("pinterest.") -> 103
            // Facebook pages get a download button on each video, so this one only stays in sight.
            url.contains("facebook.com") -> 114
            else -> 0
        }
    }
}
