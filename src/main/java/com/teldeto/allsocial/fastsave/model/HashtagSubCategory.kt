package com.teldeto.allsocial.fastsave.model

/**
 * One hashtag group of a category: its name and the tags ("#a #b ...") it offers.
 */
data class HashtagSubCategory(
    var tagName: String? = null,
    var tagDetail: String? = null
)
