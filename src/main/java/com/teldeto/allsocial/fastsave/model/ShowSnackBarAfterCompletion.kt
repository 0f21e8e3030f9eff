package com.teldeto.allsocial.fastsave.model

/**
 * Event posted when a download has finished: the in-progress screen shows a snackbar for it.
 */
data class ShowSnackBarAfterCompletion(
    val filename: String?,
    val filePath: String?,
    val type: String?,
    val id: Int?
)
