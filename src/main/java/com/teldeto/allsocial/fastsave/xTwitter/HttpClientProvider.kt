package com.teldeto.allsocial.fastsave.xTwitter

import okhttp3.OkHttpClient

/**
 * The OkHttp clients of the X requests, built on first use by the caller (one for https URLs, one
 * for the others) and kept for the process.
 */
object HttpClientProvider {
    @JvmField
    var tlsClient: OkHttpClient? = null

    @JvmField
    var plainClient: OkHttpClient? = null
}
