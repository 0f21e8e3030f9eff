package com.teldeto.allsocial.fastsave.model

/**
 * A video's media data as the JW Player media service gives it (Fandom's video player): one
 * playlist entry per video, each with its title, preview image and the files it can be played
 * from (type, height, URL).
 */
class Fandom(
    val title: String? = null,
    val playlist: List<PlaylistItem>? = null
) {
    class PlaylistItem(
        val title: String? = null,
        val image: String? = null,
        val sources: List<Source>? = null
    )

    class Source(
        val type: String? = null,
        val height: Int = 0,
        val file: String? = null
    )
}
