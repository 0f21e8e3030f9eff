package com.teldeto.allsocial.fastsave.model;

import java.io.Serializable;

/**
 * Reply of feed/reels_media for one account: reel_feed[0] holds its story items.
 */
public class ModelFullDetail implements Serializable {

    private ModelReelFeed[] reel_feed;

    public ModelReelFeed[] getReel_feed() {
        return reel_feed;
    }
}
