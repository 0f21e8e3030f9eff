package com.teldeto.allsocial.fastsave.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One Instagram media item (a story item, or a post item of the items reply). media_type 2 is a
 * video (video_versions); otherwise image_versions2 holds the picture. A carousel post lists its
 * children in carousel_media.
 */
public class ModelItemInstagramStory implements Serializable {

    private String id;
    private int media_type;
    private ModelImageVersion image_versions2;
    private ArrayList<ModelVersionVideo> video_versions;
    private ArrayList<ModelItemInstagramStory> carousel_media;

    public String getId() {
        return id;
    }

    public int getMedia_type() {
        return media_type;
    }

    public ModelImageVersion getImage_versions2() {
        return image_versions2;
    }

    public ArrayList<ModelVersionVideo> getVideo_versions() {
        return video_versions;
    }

    public ArrayList<ModelItemInstagramStory> getCarousel_media() {
        return carousel_media;
    }
}
