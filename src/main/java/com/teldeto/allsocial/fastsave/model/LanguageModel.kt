package com.teldeto.allsocial.fastsave.model

/**
 * One row of the language list: the name shown, the locale code stored, the flag drawable and
 * whether it is the current choice.
 */
data class LanguageModel(
    var name: String,
    var code: String,
    var flag: Int?,
    var isSelected: Boolean
)
