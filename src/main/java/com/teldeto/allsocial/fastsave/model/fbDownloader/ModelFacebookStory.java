package com.teldeto.allsocial.fastsave.model.fbDownloader;

import java.io.Serializable;

/**
 * One account in the Facebook story strip: its name, profile picture (dp) and the id of its story
 * bucket, by which its stories are loaded.
 */
public class ModelFacebookStory implements Serializable {

    private String name;
    private String dp;
    private String storyId;

    public ModelFacebookStory(String name, String dp, String storyId) {
        this.name = name;
        this.dp = dp;
        this.storyId = storyId;
    }

    public String getName() {
        return name;
    }

    public String getDp() {
        return dp;
    }

    public String getStoryId() {
        return storyId;
    }
}
