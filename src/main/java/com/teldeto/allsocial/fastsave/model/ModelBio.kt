package com.teldeto.allsocial.fastsave.model

/**
 * One entry of the bio tool's assets. In bios_catagery.json a category: its id, name and
 * picture (an asset path); in bios_data.json one bio: the id of its category and the text.
 */
data class ModelBio(
    var id: Int = 0,
    var catagryName: String? = null,
    var catagryImage: String? = null,
    var bio: String? = null
)
