package com.teldeto.allsocial.fastsave.model

/**
 * A name shown in a chip or list row, its value (a language code, or "" for a site filter) and
 * whether it is the selected one.
 */
data class GenericModel(
    val name: String?,
    val value: String?,
    var isSelected: Boolean
)
