package com.teldeto.allsocial.fastsave.model

/**
 * One folder row of the download-location picker: its absolute path, its name, and the line
 * under the name ("dd/MM/yyyy - n files").
 */
data class Directory(
    val path: String,
    val name: String,
    val extraDetailsLine: String
)
