package com.teldeto.allsocial.fastsave.model.twitterGraph

/**
 * One video variant of a post: bitrate, MIME type, size in bytes (0 until measured), URL and the
 * resolution read from the URL ("N/A" when it has none).
 */
data class VideoStream(
    var bitrate: Long = 0L,
    var contentType: String? = null,
    var length: Long = 0L,
    var url: String? = null,
    var resolution: String? = null,
)
