package com.teldeto.allsocial.fastsave.model

/**
 * One row of the History table: a page visited in the browser and how often.
 */
data class History(
    val id: Int,
    val tabHostName: String,
    val hostUrl: String,
    val timeStamp: Long,
    val timesVisited: Int?
)
