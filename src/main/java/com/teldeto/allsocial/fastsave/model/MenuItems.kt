package com.teldeto.allsocial.fastsave.model

/**
 * One row of the downloads menu sheet: its text, its icon and the action code the row posts.
 */
data class MenuItems(
    val itemName: String?,
    val itemIcon: Int?,
    val select: Int?
)
