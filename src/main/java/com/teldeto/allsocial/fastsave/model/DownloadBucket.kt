package com.teldeto.allsocial.fastsave.model

/**
 * One row of the DownloadBucket table: a download that was started, with where it goes and where
 * it came from. A 0 id makes the database assign the next one on insert.
 */
data class DownloadBucket(
    val id: Int,
    val videoPath: String,
    val videoName: String,
    val videoType: String,
    val haveToDownload: Boolean,
    val videoDomainName: String,
    val videoBandwidth: Int?,
    val videoSize: Long?,
    val urlCount: Int?,
    val isCompleted: Boolean,
    val startTime: Long?,
    val browserUrl: String?,
    val batch: Boolean?,
    val batchId: Int?
)
