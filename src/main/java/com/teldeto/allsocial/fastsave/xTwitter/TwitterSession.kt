package com.teldeto.allsocial.fastsave.xTwitter

import ads.PrefsHolder

/**
 * The X login session the X requests send: the cookie header and its ct0 (x-csrf-token). The X
 * login screen sets both (and stores them as "xCookieInstaDownload" / "csrfTokenInstaDownload");
 * a later process starts from the stored values. null when not logged in.
 */
object TwitterSession {
    @JvmField
    var cookie: String? = PrefsHolder.prefs?.getString("xCookieInstaDownload", null)

    @JvmField
    var csrfToken: String? = PrefsHolder.prefs?.getString("csrfTokenInstaDownload", null)
}
