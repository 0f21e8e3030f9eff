package com.teldeto.allsocial.fastsave.model

/**
 * One row of the VideoDetailsBucket table: a finished download as the completed and private lists
 * show it. isLocked marks a video moved to the private folder; batch rows stand for a whole batch
 * whose items are in BatchDetailsBucket.
 */
data class VideoDetailsBucket(
    val id: Int,
    val videoUrl: String,
    val videoPath: String,
    val videoName: String,
    val videoType: String?,
    val videoSize: Long,
    val bandwidth: Int?,
    val browserUrl: String?,
    var isChecked: Boolean?,
    val hostName: String?,
    val downloadTime: String?,
    val isLocked: Boolean?,
    val isNewVideo: Boolean?,
    var batch: Boolean?,
    val batchId: Int?,
    var batchCount: Int?
)
