package com.teldeto.allsocial.fastsave.model

/**
 * Event type the in-progress screen subscribes to after a download has been saved.
 */
class SaveVideoDataAfterCompletion
