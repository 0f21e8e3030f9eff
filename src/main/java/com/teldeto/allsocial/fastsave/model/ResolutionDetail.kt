package com.teldeto.allsocial.fastsave.model

/**
 * One video quality read from a Facebook DASH manifest: its quality label and its URL.
 */
class ResolutionDetail {
    var FBQualityLabel: String? = null
    var videoQualityURL: String? = null
}
