package com.teldeto.allsocial.fastsave.model

/**
 * One media link found on a page, as the download sheets list it and the download queue stores
 * it. selectedVideo is set while the link is ticked for download. The constructor's parameter
 * names are the ones Kotlin callers name; the fields are the ones Java callers read.
 */
class GeneralVideoInfo(
    size: Int?,
    title: String?,
    image: String?,
    url: String?,
    quality: String?,
    selected: Boolean = false,
    videoBandwidth: Int? = null,
    urlCount: Int? = null,
    videoType: String?,
    webUrl: String?,
    videoWebURL: String?,
    extra: String? = null
) {
    @JvmField var videoSize: Int? = size
    @JvmField var videoName: String? = title
    @JvmField var thumb: String? = image
    @JvmField var videoLink: String? = url
    @JvmField var videoResolution: String? = quality
    @JvmField var selectedVideo: Boolean = selected
    @JvmField var videoBandwidth: Int? = videoBandwidth
    @JvmField var urlCount: Int? = urlCount
    @JvmField var videoType: String? = videoType
    @JvmField var browserUrl: String? = webUrl
    @JvmField var domainName: String? = videoWebURL
    // Every caller passes null here; it is kept with the rest when the list is stored as JSON.
    @JvmField var extra: String? = extra

    /**
     * The form Java callers use: the twelve values followed by the defaults mask of the Kotlin
     * constructor, where a set bit means "take this parameter's default" (bit 5 selected, bit 6
     * videoBandwidth, bit 7 urlCount, bit 11 extra).
     */
    constructor(
        size: Int?, title: String?, image: String?, url: String?, quality: String?, selected: Boolean,
        videoBandwidth: Int?, urlCount: Int?, videoType: String?, webUrl: String?, videoWebURL: String?,
        extra: String?, defaults: Int
    ) : this(
        size, title, image, url, quality,
        if (defaults and 32 != 0) false else selected,
        if (defaults and 64 != 0) null else videoBandwidth,
        if (defaults and 128 != 0) null else urlCount,
        videoType, webUrl, videoWebURL,
        if (defaults and 2048 != 0) null else extra
    )
}
