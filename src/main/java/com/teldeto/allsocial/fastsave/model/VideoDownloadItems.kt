package com.teldeto.allsocial.fastsave.model

import com.liulishuo.okdownload.DownloadTask

/**
 * Progress event of one running download, posted on the event bus: its task, the bytes so far
 * and in total, the kind of link and the status text.
 */
data class VideoDownloadItems(
    val task: DownloadTask?,
    val id: Int,
    val currentSize: Long?,
    val totalSize: Long?,
    val downloadType: String?,
    val status: String?,
    val speed: String?,
    val thumb: String?
)
