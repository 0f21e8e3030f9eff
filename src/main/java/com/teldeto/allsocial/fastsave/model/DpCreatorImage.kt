package com.teldeto.allsocial.fastsave.model

/**
 * One frame of a DP creator category: the URL of its picture.
 */
data class DpCreatorImage(
    var id: String? = null,
    var preview: String? = null
)
