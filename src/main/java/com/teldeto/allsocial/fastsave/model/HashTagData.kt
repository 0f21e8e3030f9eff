package com.teldeto.allsocial.fastsave.model

/**
 * Reply of the hashtag API ("hashtag-categories"): the categories.
 */
data class HashTagData(
    var data: List<HashTagCategory>? = null
)
