package com.teldeto.allsocial.fastsave.model

/**
 * One row of the TabsHistory table: a page opened in the tab with id tabId.
 */
data class TabsHistory(
    val id: Int,
    var tabId: Int,
    val hostUrl: String,
    val timeStamp: Long
)
