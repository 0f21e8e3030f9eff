package com.teldeto.allsocial.fastsave.model.instaPostItemModel;

/**
 * One encoding of a video.
 */
public final class VideoVersion {
    private String url;

    public String getUrl() {
        return url;
    }
}
