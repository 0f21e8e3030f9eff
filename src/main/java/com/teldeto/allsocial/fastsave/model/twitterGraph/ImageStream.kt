package com.teldeto.allsocial.fastsave.model.twitterGraph

/**
 * One picture of a post: its URL and size in bytes.
 */
data class ImageStream(var url: String? = null, var length: Long = 0L)
