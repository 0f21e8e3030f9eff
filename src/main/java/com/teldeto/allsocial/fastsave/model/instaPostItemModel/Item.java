/*
 * A read-only record of one post. No setter or constructor assigns these fields, so they hold
 * whatever a reflective parser wrote into them, and each getter returns its field unchanged.
 */
package com.teldeto.allsocial.fastsave.model.instaPostItemModel;

import java.util.List;

/**
 * A post: media_type 1 is a picture, 2 a video; a carousel lists its media in carousel_media.
 */
public final class Item {
    private Integer media_type;
    /**
     * This field is a primitive, so it reads 0 when unset, while the boxed media_type reads null.
     */
    private int carousel_media_count;
    private List<CarouselMediaItem> carousel_media;
    private List<VideoVersion> video_versions;
    private ImageVersions2 image_versions2;

    public Integer getMedia_type() {
        return media_type;
    }

    public int getCarousel_media_count() {
        return carousel_media_count;
    }

    public List<CarouselMediaItem> getCarousel_media() {
        return carousel_media;
    }

    public List<VideoVersion> getVideo_versions() {
        return video_versions;
    }

    public ImageVersions2 getImage_versions2() {
        return image_versions2;
    }
}
