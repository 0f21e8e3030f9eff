package com.teldeto.allsocial.fastsave.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An Instagram post reply in the items shape (the second shape the link screen tries).
 */
public class ModelImageVideoDownloader implements Serializable {

    private ArrayList<ModelItemInstagramStory> items;

    public ArrayList<ModelItemInstagramStory> getItems() {
        return items;
    }
}
