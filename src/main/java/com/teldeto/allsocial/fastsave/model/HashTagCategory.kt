package com.teldeto.allsocial.fastsave.model

/**
 * One hashtag category of the API reply: id, name, picture URL and its hashtag groups.
 */
data class HashTagCategory(
    var id: String? = null,
    var categoryName: String? = null,
    var url: String? = null,
    var hashtags: List<HashtagSubCategory> = emptyList()
)
