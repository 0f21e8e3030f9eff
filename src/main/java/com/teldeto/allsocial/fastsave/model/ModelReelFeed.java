package com.teldeto.allsocial.fastsave.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One account's reel in a reels_media reply: its story items.
 */
public class ModelReelFeed implements Serializable {

    private ArrayList<ModelItemInstagramStory> items;

    public ArrayList<ModelItemInstagramStory> getItems() {
        return items;
    }
}
