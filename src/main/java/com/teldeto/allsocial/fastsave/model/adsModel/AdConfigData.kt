package com.teldeto.allsocial.fastsave.model.adsModel

/**
 * One ad placement as the remote config describes it: whether it shows, its ad unit id, the kind
 * of ad and how many times per launch it may show.
 */
data class AdConfigData(
    var enableAds: Boolean = false,
    var idAds: String = "",
    var adsName: String = "",
    var frequency: Int = 0
)
