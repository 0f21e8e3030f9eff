package com.teldeto.allsocial.fastsave.model.twitterGraph

/**
 * One X post as the preview sheet shows it: author, text, cover (displayUrl), the picture URLs and
 * the MP4 video streams. type 0 one image, 1 several images (or images and videos), 2 videos,
 * 5 a GIF; status 0 when the post was read, 11/15 when it was not.
 */
class Post {
    var id: Long = 0L
    var url: String? = null
    var content: String? = null
    var username: String? = null
    var profilePic: String? = null
    var displayUrl: String? = null
    var isGif: String? = null
    var status: Int = 0
    var type: Int = 0
    var imageList: ArrayList<String> = ArrayList()
    var videoStreams: ArrayList<VideoStream> = ArrayList()
}
