package app.ui

import ads.PrefsHolder

/**
 * Session values the Instagram screens share. instagramSessionCookies is the cookie header the
 * Instagram login stored ("instagramCookiesHdVideoDownloaderApp"); null before a login.
 */
object SharedInfo {
    val instagramSessionCookies: String?
        get() = PrefsHolder.prefs?.getString("instagramCookiesHdVideoDownloaderApp", null)
}
