package com.teldeto.allsocial.fastsave.model

/**
 * One shortcut of the home grids: the name shown under the icon, the site address or the name of
 * a screen ("Facebook", "whatsapp", "History", ...) it opens, and its icon.
 */
data class HomeItems(
    val itemName: String?,
    val itemLink: String?,
    val itemIcon: Int
)
