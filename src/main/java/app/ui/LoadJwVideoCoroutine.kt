package app.ui

/** The JW Player media service, as for Fandom videos; the media id follows. */
private const val JW_MEDIA_URL = "https://cdn.jwplayer.com/v2/media/"

/**
 * A JW Player video streams on the page: mediaPath starts with its media id (up to the first
 * "-"), whose MP4 files are queued as for a Fandom video (FandomLinkLoader).
 */
internal suspend fun LoadJwVideoCoroutine(fragment: BrowserFragment, mediaPath: String) {
    FandomLinkLoader(fragment, JW_MEDIA_URL + mediaPath.substringBefore("-")).load()
}
