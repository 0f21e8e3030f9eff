package com.teldeto.allsocial.fastsave.model

/**
 * Event type the in-progress screen subscribes to when a download is removed.
 */
class VideoDownloadItemRemove
