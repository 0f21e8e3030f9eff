package com.teldeto.allsocial.fastsave.model

/**
 * One row of the InProgressDownloadBucket table: a download as the in-progress list shows it.
 * Rows with haveToDownload set are the ones still listed.
 */
data class InProgressDownloadBucket(
    val id: Int,
    val videoUrl: String?,
    val videoName: String?,
    val videoType: String?,
    val haveToDownload: Boolean?,
    val videoBandwidth: Int?,
    val videoSize: Long?,
    val urlCount: Int?,
    val currentDownloaded: Long?,
    val status: String?,
    val isResume: Boolean?,
    val videoDomainName: String?,
    val isCompleted: Boolean?,
    val startTime: Long?,
    val browserUrl: String?,
    val thumb: String?,
    val currentSize: Long?,
    val isPause: Boolean?,
    val videoPath: String?,
    val batch: Boolean?,
    val batchId: Int?
)
