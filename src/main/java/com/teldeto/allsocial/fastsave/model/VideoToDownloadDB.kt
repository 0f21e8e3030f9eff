package com.teldeto.allsocial.fastsave.model

/**
 * One row of the VideoToDownload table: a list of links queued for download, stored as JSON.
 */
data class VideoToDownloadDB(
    val id: Long,
    val modelList: List<GeneralVideoInfo>
)
