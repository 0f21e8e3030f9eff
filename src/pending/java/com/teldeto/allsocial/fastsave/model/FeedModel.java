/*
 * Serializable page of feed entries that Gson fills from the JSON keys items, more_available and
 * next_max_id. There are only getters, so values come from parsing, and keys absent from the JSON
 * leave the field null or false.
 */
package com.teldeto.allsocial.fastsave.model;

import com.teldeto.allsocial.fastsave.model.story.ItemModel;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

public class FeedModel implements Serializable {
    @SerializedName("more_available")
    private boolean more_available;

    @SerializedName("next_max_id")
    private String next_max_id;

    @SerializedName("items")
    private ArrayList<ItemModel> items;

    public ArrayList<ItemModel> getItems() {
        return items;
    }

    public String getNext_max_id() {
        return next_max_id;
    }

    public boolean isMore_available() {
        return more_available;
    }
}
