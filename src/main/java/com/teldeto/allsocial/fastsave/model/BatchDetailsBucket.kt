package com.teldeto.allsocial.fastsave.model

/**
 * One row of the BatchDetailsBucket table: one file of a batch download. batchId ties it to the
 * batch row in VideoDetailsBucket.
 */
data class BatchDetailsBucket(
    val id: Int,
    val videoPath: String,
    val videoName: String,
    val videoSize: Long,
    val isChecked: Boolean,
    val isLocked: Boolean,
    val batchId: Int
)
