package com.teldeto.allsocial.fastsave.model

/**
 * One caption category of the asset main-cat.json: its name, the picture the list shows
 * (set from the name: "caption/<name>.webp") and its sub-categories, each with its captions.
 */
data class ModelCaption(
    var name: String? = null,
    var iamge: String? = null,
    var newSubCategories: List<NewSubCategory> = emptyList()
) {
    data class NewSubCategory(
        var name: String? = null,
        var listCaptions: List<String> = emptyList()
    )
}
