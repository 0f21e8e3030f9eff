package com.teldeto.allsocial.fastsave.model

/**
 * One saved WhatsApp status from the media store: when it was added and its file path.
 */
data class WhatsappStatusInfo(
    val whatsappStatusDate: String?,
    val whatsappStatusUrl: String?
)
