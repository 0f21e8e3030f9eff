package com.teldeto.allsocial.fastsave.model.instaPostItemModel;

import java.util.List;

/**
 * One medium of a carousel post: media_type 1 is a picture, 2 a video.
 */
public final class CarouselMediaItem {
    private Integer media_type;
    private List<VideoVersion> video_versions;
    private ImageVersions2 image_versions2;

    public Integer getMedia_type() {
        return media_type;
    }

    public List<VideoVersion> getVideo_versions() {
        return video_versions;
    }

    public ImageVersions2 getImage_versions2() {
        return image_versions2;
    }
}
