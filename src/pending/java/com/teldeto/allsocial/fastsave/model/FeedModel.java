package com.teldeto.allsocial.fastsave.model;

import com.teldeto.allsocial.fastsave.model.story.ItemModel;

import g9.b_2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of items plus the more_available flag and the next_max_id string. The fields are private
 * with getters only.
 */
public class FeedModel implements Serializable {
    @b_2("more_available")
    private boolean more_available;

    @b_2("next_max_id")
    private String next_max_id;

    @b_2("items")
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
