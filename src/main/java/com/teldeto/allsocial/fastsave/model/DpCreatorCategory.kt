package com.teldeto.allsocial.fastsave.model

/**
 * One frame category of the DP creator: its id, the name its tab shows and its frames.
 */
data class DpCreatorCategory(
    var id: String? = null,
    var name: String? = null,
    var images: List<DpCreatorImage> = emptyList()
)
