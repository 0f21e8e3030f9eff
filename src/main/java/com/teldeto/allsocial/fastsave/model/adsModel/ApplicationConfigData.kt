package com.teldeto.allsocial.fastsave.model.adsModel

/**
 * App-wide values from the remote config: whether this package is still live (else users are sent
 * to newPackage), and whether and how an update is offered (updatedType 0 flexible, 1 immediate).
 */
data class ApplicationConfigData(
    var appLiveStatus: Boolean = true,
    var newPackage: String = "",
    var updatedStatus: Boolean = false,
    var updatedType: Int = 0
)
