package com.teldeto.allsocial.fastsave.model

/**
 * One row of the NewTabs table: a browser tab. One tab at a time has selectedTab set.
 */
data class NewTabs(
    val tabId: Int,
    val tabHostName: String,
    val hostUrl: String,
    val timeStamp: Long,
    val selectedTab: Boolean
)
