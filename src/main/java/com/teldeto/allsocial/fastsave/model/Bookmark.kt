package com.teldeto.allsocial.fastsave.model

/**
 * One row of the Bookmark table, keyed by its URL.
 */
data class Bookmark(
    val hostUrl: String,
    val tabHostName: String,
    val timeStamp: Long
)
