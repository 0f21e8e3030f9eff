package com.teldeto.allsocial.fastsave.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The Instagram story tray (reply of feed/reels_tray): one entry per account with stories.
 */
public class ModelStory implements Serializable {

    private ArrayList<ModelTray> tray;

    public ArrayList<ModelTray> getTray() {
        return tray;
    }
}
