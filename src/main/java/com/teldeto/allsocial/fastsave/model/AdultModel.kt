package com.teldeto.allsocial.fastsave.model

/**
 * One entry of a site or app list: its name, its URL (or the name again where the list is not of
 * sites) and its icon drawable.
 */
data class AdultModel(val adtName: String, val adtUrl: String, val adtIcon: Int)
