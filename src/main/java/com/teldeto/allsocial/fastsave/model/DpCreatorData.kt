package com.teldeto.allsocial.fastsave.model

/**
 * Reply of the DP creator API ("dp-creator-categories"): the frame categories.
 */
data class DpCreatorData(
    var data: List<DpCreatorCategory>? = null
)
