package com.teldeto.allsocial.fastsave.model.fbDownloader

/**
 * What the Facebook link screen reads from a post's page: the HD and SD video links with their
 * sizes (content length as text) and the post's preview image.
 */
class FacebookData {
    var HDLink: String? = null
    var SDLink: String? = null
    var HDSize: String? = null
    var SDSize: String? = null
    var imageUrl: String? = null
}
